package net.torvilin.bikemeter.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.torvilin.bikemeter.api.ApiState
import net.torvilin.bikemeter.api.models.ResBoard
import net.torvilin.bikemeter.repository.ApiRepository

class BoardViewModel constructor(
    private val repository: ApiRepository
) : ViewModel() {

    private val boardLiveData = MutableLiveData<ApiState<ResBoard>>()

    val holdBoardLiveData: LiveData<ApiState<ResBoard>>
        get() = boardLiveData

    private var boardJob: Job? = null

    /**
     * Each call cancels the previous collection, so a late page can't follow a newer request, and
     * starts another in viewModelScope; every emitted state replaces the LiveData value on the main
     * thread.
     */
    fun getBoardInfo(page: Int) {
        boardJob?.cancel()
        boardJob = viewModelScope.launch {
            repository.getBoardList(page).collect {
                boardLiveData.value = it
            }
        }
    }
}
