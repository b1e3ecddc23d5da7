/*
 * Restyles the media-router controller dialog with the app's grey palette and adds no custom
 * control view.
 */
package cz.garrolix.android.chromecast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.mediarouter.app.MediaRouteControllerDialog;

import cz.garrolix.android.R;

public class ChromecastMediaRouteControllerDialog extends MediaRouteControllerDialog {

    public ChromecastMediaRouteControllerDialog(Context context) {
        super(context);
    }

    /**
     * Runs on views that already exist in the superclass layout. It finds each one by id and casts
     * it to TextView or ImageButton to recolour text, tint icons or set backgrounds.
     */
    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        //need to set colors for all views on mediaRouteController dialog view
        findViewById(R.id.mr_dialog_area).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray950));
        ((TextView)findViewById(R.id.mr_name)).setTextColor(ContextCompat.getColor(getContext(), R.color.lightest_grey));
        ((ImageButton) findViewById(R.id.mr_close)).setColorFilter(ContextCompat.getColor(getContext(), R.color.lightest_grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
        // The main control strip is made transparent so the background behind it shows through.
        findViewById(R.id.mr_media_main_control).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        ((ImageButton)findViewById(R.id.mr_control_playback_ctrl)).setColorFilter(ContextCompat.getColor(getContext(), R.color.lightest_grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ((TextView) findViewById(R.id.mr_control_title)).setTextColor(ContextCompat.getColor(getContext(), R.color.lightest_grey));
        ((TextView) findViewById(R.id.mr_control_subtitle)).setTextColor(ContextCompat.getColor(getContext(), R.color.light_grey));

        // Returning null adds no custom control view, so the dialog keeps its own controls, now
        // recoloured.
        return null;
    }
}
