/*
 * Fetches a page of rankings along with the user's own rank, and posts the result to LiveData for
 * the UI to observe.
 */
package net.torvilin.bikemeter.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import net.torvilin.bikemeter.api.ApiState
import net.torvilin.bikemeter.repository.ApiRepository
import net.torvilin.bikemeter.util.JhConstant

class RankViewModel constructor(
    private val repository: ApiRepository
) : ViewModel() {

    private val rankLiveData = MutableLiveData<ApiState<MutableMap<String, Any>>>()

    val holdLiveData: LiveData<ApiState<MutableMap<String, Any>>>
        get() = rankLiveData

    fun getRankWithMyRank(page: Int) {
        viewModelScope.launch {
            repository.getRankWithMyRank(page).collect {

                val map = (it as ApiState.Success<Any>).data as MutableMap<String, Any>

                // Each emitted state is treated as a success holding a map. When both the rank and
                // myRank entries are missing it becomes an error; otherwise the map is posted.
                if(map[JhConstant.rank]==null && map[JhConstant.myRank]==null) rankLiveData.value = ApiState.error("없음")
                else rankLiveData.value = ApiState.success(map)
            }
        }
    }

}
