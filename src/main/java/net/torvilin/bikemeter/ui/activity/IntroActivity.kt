/*
 * Splash screen that shows the intro layout, then after a 100 ms delay on the main looper opens
 * MainActivity with a fade transition and finishes itself.
 */
package net.torvilin.bikemeter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.databinding.ActivityIntroBinding

class IntroActivity: BaseActivity() {

    private lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this@IntroActivity, MainActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.fade, R.anim.hold)
            // Finishing removes the intro from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }, 100)
    }
}
