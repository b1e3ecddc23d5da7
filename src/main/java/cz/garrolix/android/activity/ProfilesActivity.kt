/*
 * Hosts the profile screens in their own activity. On phones the orientation is forced to portrait
 * before the layout is inflated, while tablets keep whatever orientation they have. Back presses
 * go first to ProfileRootFragment, looked up by id in the inflated layout and cast without a
 * check; the default back handling, which can finish the activity, runs only when that fragment
 * returns false.
 */
package cz.garrolix.android.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import cz.garrolix.android.R
import cz.garrolix.android.databinding.ActivityProfilesBinding
import cz.garrolix.android.screens.profiles.ProfileRootFragment
import cz.garrolix.android.util.isTablet

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfilesActivity : Hilt_ProfilesActivity() {

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, ProfilesActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        val binding = ActivityProfilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val profileRootFragment =
            supportFragmentManager.findFragmentById(R.id.profileRootFragment) as ProfileRootFragment
        if (!profileRootFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun setScreenOrientation() {
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
