/*
 * Supplies three fixed pages to a ViewPager, in the order speed, map and info, with titles taken
 * from string resources. The fragment instances are built once in init and returned by position.
 * Only the current page is resumed.
 */
package net.torvilin.bikemeter.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import net.torvilin.bikemeter.R
import net.torvilin.bikemeter.activity.fragment.InfoFragment
import net.torvilin.bikemeter.ui.activity.fragment.MapFragment
import net.torvilin.bikemeter.ui.activity.fragment.SpeedFragment

class MainViewPagerAdapter(val context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var fragments: MutableList<Fragment> = ArrayList()

    init {
        fragments.clear()
        fragments.add(SpeedFragment())
        fragments.add(MapFragment())
        fragments.add(InfoFragment())
    }

    /**
     * Fixed at three to match the fragments built in init, since getItem indexes that list
     * directly.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        lateinit var ret: CharSequence
        when (position) {
            // Each title falls back to a hard-coded English label if the resource lookup throws.
            // Position 2 falls back to "RECORD".
            0 -> ret = try {
                context.getString(R.string.speed)
            } catch (e: Exception) {
                "SPEED"
            }
            1 -> ret = try {
                context.getString(R.string.route)
            } catch (e: Exception) {
                "ROUTE"
            }
            2 -> ret = try {
                context.getString(R.string.info)
            } catch (e: Exception) {
                "RECORD"
            }
        }
        return ret
    }
}
