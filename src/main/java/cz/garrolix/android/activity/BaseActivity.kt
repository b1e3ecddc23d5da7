/*
 * Base activity that reapplies updateConfiguration when its context is attached, on creation and
 * on every configuration change, and on LG-branded devices turns the hardware menu key into
 * opening the options menu.
 */
package cz.garrolix.android.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity

import cz.garrolix.android.util.updateConfiguration

private const val LG_BRAND = "LGE"

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        updateConfiguration(this)
        super.onCreate(savedInstanceState)
    }

    override fun attachBaseContext(newBase: Context) {
        updateConfiguration(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateConfiguration(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key-down is consumed here so nothing else reacts to it, and the menu opens on the
        // matching key-up instead.
        if (keyCode == KeyEvent.KEYCODE_MENU && LG_BRAND.equals(Build.BRAND, ignoreCase = true)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && LG_BRAND.equals(Build.BRAND, ignoreCase = true)) {
            openOptionsMenu()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
