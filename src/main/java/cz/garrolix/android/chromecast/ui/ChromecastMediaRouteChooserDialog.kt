/*
 * Recolours the library's route chooser dialog once the base dialog has built its views: the
 * window background is filtered to gray950, and the title and every route name are set to
 * lightest_grey. Route names are tinted again on each global layout pass and after each route
 * refresh, because route rows can appear after onCreate has run.
 */
package cz.garrolix.android.chromecast.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.mediarouter.app.MediaRouteChooserDialog

import cz.garrolix.android.R

class ChromecastMediaRouteChooserDialog(context: Context, theme: Int = 0) : MediaRouteChooserDialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SRC_ATOP paints the colour only where the background already has pixels, so the
        // background keeps its shape and transparency.
        window?.decorView?.background?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(ContextCompat.getColor(
            context,
            R.color.gray950
        ), BlendModeCompat.SRC_ATOP)

        findViewById<TextView>(R.id.mr_chooser_title)?.setTextColor(
            ContextCompat.getColor(context, R.color.lightest_grey))

        window?.decorView?.let { decor ->
            decor.viewTreeObserver.addOnGlobalLayoutListener { tintRouteNames(decor) }
        }
    }

    private fun tintRouteNames(view: View) {
        if (view is TextView && view.id == R.id.mr_chooser_route_name) {
            view.setTextColor(ContextCompat.getColor(context, R.color.lightest_grey))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) tintRouteNames(view.getChildAt(i))
        }
    }

    override fun refreshRoutes() {
        super.refreshRoutes()
        window?.decorView?.let { tintRouteNames(it) }
    }
}
