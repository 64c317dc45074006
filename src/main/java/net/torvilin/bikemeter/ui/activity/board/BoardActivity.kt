/*
 * Inflates activity_board through its binding and sets that binding's root as the content view;
 * binding is lateinit, so it must not be read before onCreate runs.
 */
package net.torvilin.bikemeter.ui.activity.board

import android.os.Bundle

import net.torvilin.bikemeter.databinding.ActivityBoardBinding
import net.torvilin.bikemeter.ui.activity.BaseActivity

/**
 * Hosts BoardFragment, which activity_board holds.
 */
class BoardActivity : BaseActivity() {

    private lateinit var binding: ActivityBoardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
