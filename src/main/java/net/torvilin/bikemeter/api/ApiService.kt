/*
 * Declares the Retrofit endpoints the app calls for sign-in, anonymous device registration,
 * push-token updates, the community board and its replies, and distance/time rankings. Every
 * method is a suspend function that returns a Response wrapper. A caller therefore runs it in a
 * coroutine and checks the status and body itself, instead of catching an exception for a
 * non-success status. Relative paths resolve against whatever base URL the Retrofit instance was
 * built with. Several calls default the user key to JhPreference.uuid, so a device with no account
 * is identified by that stored value.
 */
package net.torvilin.bikemeter.api

import net.torvilin.bikemeter.api.models.ResBoard
import net.torvilin.bikemeter.api.models.ResBoardReply
import net.torvilin.bikemeter.api.models.ResMyRank
import net.torvilin.bikemeter.api.models.ResRank
import net.torvilin.bikemeter.api.models.ResResult
import net.torvilin.bikemeter.api.models.ResToken
import net.torvilin.bikemeter.util.JhPreference

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    companion object {
        /**
         * Ends in a slash, which Retrofit requires of a base URL. A relative path such as
         * api/token is then appended after it rather than replacing its last segment.
         */
        const val BASE_URL = "https://api.bikemeter.example/"
        /**
         * The concatenation gives BASE_URL followed by api/bikemeter with no trailing slash, the
         * same prefix that the board and rank paths below spell out in full.
         */
        const val MY_API_URL = BASE_URL + "api/bikemeter"
    }

    /**
     * 인증, 토큰
     */
    @FormUrlEncoded
    @POST("api/token")
    suspend fun getToken(
        @Field("email") email: String,
        @Field("password") password: String
    ): Response<ResToken>

    /**
     * Both email and name default to JhPreference.uuid, which is read each time the call is made.
     * A bare insertTempUser() therefore registers the device under its current stored identifier.
     */
    @FormUrlEncoded
    @POST("api/temp/userinfo")
    suspend fun insertTempUser(
        @Field("email") email: String = JhPreference.uuid,
        @Field("name") name: String = JhPreference.uuid,
        @Field("useApp") useApp: String = "com.example.bikemeter"
    ): Response<ResResult>

    /**
     * The user key travels in the path rather than a form body, so this PUT is not form-encoded.
     */
    @PUT("api/userinfo/change_usetime/{email}")
    suspend fun useAppDate(
        @Path("email") email: String = JhPreference.uuid
    ): Response<ResResult>

    /**
     * Because the defaulted email comes first, a caller supplying only the token must name it, as
     * push_token = value.
     */
    @FormUrlEncoded
    @PUT("api/userinfo/change_pushtoken")
    suspend fun updatePushToken(
        @Field("email") email: String = JhPreference.uuid,
        @Field("push_token") push_token: String
    ): Response<ResResult>

    /**
     * 게시물 가져오기
     */
    @GET("api/bikemeter/board")
    suspend fun getBoard(
        @Query("page") page: Int,
        @Query("_id") _id: String? = null
    ): Response<ResBoard>

    /**
     * 게시물 추가
     */
    @FormUrlEncoded
    @POST("api/bikemeter/board")
    suspend fun insertBoard(
        @Field("title") title: String,
        @Field("message") message: String,
        @Field("author") author: String,
        @Field("category") category: String,
        @Field("nickName") nickName: String = "",
    ): Response<ResResult>

    /**
     * 게시물 삭제
     */
    @DELETE("api/bikemeter/board")
    suspend fun deleteBoard(
        @Query("_id") _id: String,
        @Query("author") author: String
    ): Response<ResResult>

    /**
     * 게시물 수정
     */
    @FormUrlEncoded
    @PUT("api/bikemeter/board")
    suspend fun updateBoard(
        @Field("author") author: String,
        @Field("_id") _id: String,
        @Field("title") title: String,
        @Field("message") message: String
    ): Response<ResResult>

    /**
     * 게시물 자세히 보기
     */
    @PUT("api/bikemeter/board/view/{id}")
    suspend fun viewUpdateBoard(
        @Path("id") id: String
    ): Response<ResResult>

    /**
     * 댓글 가져오기
     */
    @GET("api/bikemeter/boardReply")
    suspend fun getBoardReply(
        @Query("page") page: Int = 1,
        @Query("_id") _id: String,
    ): Response<ResBoardReply>

    /**
     * 댓글 달기
     */
    @FormUrlEncoded
    @POST("api/bikemeter/boardReply")
    suspend fun insertBoardReply(
        @Field("message") message: String,
        @Field("author") author: String,
        @Field("nickName") nickName: String,
        @Field("boardId") boardId: String
    ): Response<ResResult>

    /**
     * 댓글 삭제
     */
    @DELETE("api/bikemeter/boardReply")
    suspend fun deleteBoardReply(
        @Query("_id") _id: String,
        @Query("author") author: String,
        @Query("boardId") boardId: String
    ): Response<ResResult>

    /**
     * 댓글 수정
     */
    @FormUrlEncoded
    @PUT("api/bikemeter/boardReply")
    suspend fun updateReply(
        @Field("_id") _id: String,
        @Field("message") message: String,
        @Field("author") author: String,
    ): Response<ResResult>

    /**
     * 기록 가져오기
     */
    @GET("api/bikemeter/rank")
    suspend fun getRank(@Query("page") page: Int = 1): Response<ResRank>

    /**
     * 내 기록 가져오기
     */
    @GET("api/bikemeter/rank/myrank")
    suspend fun getMyRank(
        @Query("distance") distance: Float = 0f,
        @Query("time") time: Long = 0,
    ): Response<ResMyRank>

    /**
     * 기록 갱신
     */
    @FormUrlEncoded
    @POST("api/bikemeter/rank")
    suspend fun postRecordUpdate(
        @Field("uid") uid: String,
        @Field("name") name: String,
        @Field("distance") distance: Float,
        @Field("time") time: Long,
    ): Response<ResResult>
}
