package net.torvilin.bikemeter.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.torvilin.bikemeter.api.ApiState
import retrofit2.Response

/**
 * Runs one remote call per collection: emits Loading, then Success with the body, or Error when
 * the call fails, answers an error status or has no body.
 */
abstract class NetworkBoundRepository<T> {

    abstract suspend fun fetchFromRemote(): Response<T>

    fun asFlow(): Flow<ApiState<T>> = flow {
        emit(ApiState.loading())
        val state: ApiState<T> = try {
            val response = fetchFromRemote()
            val body = response.body()
            if (response.isSuccessful && body != null) ApiState.success(body)
            else ApiState.error(response.message())
        } catch (e: Exception) {
            ApiState.error(e.message ?: e.toString())
        }
        emit(state)
    }
}
