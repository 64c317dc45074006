/*
 * Registers Koin view model factories for the board and rank screens, each given a dependency
 * resolved through get().
 */
package net.torvilin.bikemeter.di

import net.torvilin.bikemeter.ui.viewmodel.BoardViewModel
import net.torvilin.bikemeter.ui.viewmodel.RankViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel { BoardViewModel(get()) }
    viewModel { RankViewModel(get()) }
}
