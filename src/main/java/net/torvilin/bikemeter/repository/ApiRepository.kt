/*
 * Wraps each ApiService call in a cold Flow whose requests run on the IO dispatcher. Most methods
 * hand the call to an anonymous NetworkBoundRepository, whose asFlow builds the stream. The
 * combined-rank method builds its own flow and emits only a success state.
 */
package net.torvilin.bikemeter.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.zip
import net.torvilin.bikemeter.api.ApiService
import net.torvilin.bikemeter.api.ApiState
import net.torvilin.bikemeter.api.models.ResBoard
import net.torvilin.bikemeter.api.models.ResRank
import net.torvilin.bikemeter.api.models.ResResult
import net.torvilin.bikemeter.api.models.ResToken
import net.torvilin.bikemeter.util.JhConstant
import net.torvilin.bikemeter.util.JhPreference

class ApiRepository(val apiService: ApiService) {

    fun getToken(id: String, password: String) = object : NetworkBoundRepository<ResToken>(){
        override suspend fun fetchFromRemote() = apiService.getToken(id, password)
    }.asFlow().flowOn(Dispatchers.IO)

    // Combines the ranking page with the user's own monthly rank into a single map
    fun getRankWithMyRank(page: Int): Flow<ApiState<Any>> {
        return flow {
            // Each side emits one body, so zip pairs them exactly once. A body goes into the map
            // as returned. A thrown request error ends the flow without emitting any ApiState.
            flow { emit(apiService.getRank(page).body()) }.zip(flow { emit(apiService.getMyRank(JhPreference.monthDistance, JhPreference.monthTime).body()) }) { a, b ->
                mutableMapOf(JhConstant.rank to a, JhConstant.myRank to b)
            }.collect {
                // The month distance and time above are read from JhPreference when the flow is
                // collected.
                emit(ApiState.success<Any>(it))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getRank(page: Int) = object : NetworkBoundRepository<ResRank>() {
        override suspend fun fetchFromRemote() = apiService.getRank(page)
    }.asFlow().flowOn(Dispatchers.IO)

    fun postRecordUpdate(distance: Float, time: Long) = object : NetworkBoundRepository<ResResult>() {
        // The stored uuid and nickname are read when the request runs, not when this method is
        // called.
        override suspend fun fetchFromRemote() = apiService.postRecordUpdate(JhPreference.uuid, JhPreference.nickName, distance, time)
        }.asFlow().flowOn(Dispatchers.IO)

    fun getBoardList(page: Int) = object : NetworkBoundRepository<ResBoard>(){
        override suspend fun fetchFromRemote() = apiService.getBoard(page)
    }.asFlow().flowOn(Dispatchers.IO)

}
