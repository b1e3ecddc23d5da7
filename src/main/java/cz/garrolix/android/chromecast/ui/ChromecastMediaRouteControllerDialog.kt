/*
 * Recolours the library's route controller dialog from within the onCreateMediaControlView hook.
 * Each stock view is looked up by id and given a dark background or a light grey text or icon
 * colour, and any view whose id is not found is skipped.
 */
package cz.garrolix.android.chromecast.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteControllerDialog

import cz.garrolix.android.R

class ChromecastMediaRouteControllerDialog(context: Context) : MediaRouteControllerDialog(context) {
    override fun onCreateMediaControlView(savedInstanceState: Bundle?): View? {
        findViewById<View>(R.id.mr_dialog_area)?.setBackgroundColor(
            ContextCompat.getColor(context, R.color.gray950)
        )

        findViewById<TextView>(R.id.mr_name)?.setTextColor(
            ContextCompat.getColor(context, R.color.lightest_grey))
        findViewById<ImageButton>(R.id.mr_close)?.setColorFilter(ContextCompat.getColor(
            context,
            R.color.lightest_grey
        ), PorterDuff.Mode.SRC_ATOP)
        // The control strip is made transparent so the gray950 dialog area set above shows through
        // behind it.
        findViewById<View>(R.id.mr_media_main_control)?.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent))
        findViewById<ImageButton>(R.id.mr_control_playback_ctrl)?.setColorFilter(
            ContextCompat.getColor(context, R.color.lightest_grey), PorterDuff.Mode.SRC_ATOP)
        findViewById<TextView>(R.id.mr_control_title)?.setTextColor(
            ContextCompat.getColor(context, R.color.lightest_grey))
        findViewById<TextView>(R.id.mr_control_subtitle)?.setTextColor(
            ContextCompat.getColor(context, R.color.light_grey))

        // Returning null adds no custom control view, so the dialog shows the recoloured stock
        // controls.
        return null
    }
}
