/*
 * Deferred action that starts NewCarLandscapeActivity from the fragment's activity when run;
 * LandscapeClickListener creates it.
 */
package com.velneria.activity.main

import android.content.Intent
import com.velneria.activity.car.NewCarLandscapeActivity

internal class LandscapeRunnable(private val fragment: UseCarFragment) : Runnable {
    override fun run() {
        fragment.startActivity(
            Intent(fragment.requireActivity(), NewCarLandscapeActivity::class.java)
        )
    }
}
