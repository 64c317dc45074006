package net.torvilin.bikemeter.api

// 서버와의 통신에서 사용하는 클래스로, Loading, Success, Error 상태 감지를 위한 내용이 담겨 있다
sealed class ApiState<T> {
    /**
     * Loading is a plain class, so each loading() call makes a new, unequal instance.
     */
    class Loading<T> : ApiState<T>()

    data class Success<T>(val data: T) : ApiState<T>()

    data class Error<T>(val message: String) : ApiState<T>()

    companion object {
        fun <T> loading() = Loading<T>()
        fun <T> success(data: T) = Success(data)
        fun <T> error(message: String) = Error<T>(message)
    }
}
