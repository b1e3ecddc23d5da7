/*
 * Builds an alert telling the user playback is unavailable, with the service page address filled
 * into the translated message. OK opens that address through the web page helper. Cancel just
 * closes. Each time the fragment pauses it posts a logout event on the main bus before the usual
 * pause handling.
 */
package cz.garrolix.android.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import cz.garrolix.android.R;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.translations.Translation;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.util.WebPageOpenUiHelper;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NotAllowedDialogFragment extends Hilt_NotAllowedDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Appended with no separator, so R.string.main_url must end in "/" for a path like "base/" +
     * "service" = "base/service".
     */
    private static final String SERVICE_URL_PATH = "service";
    public static final String TAG = "not_allowed_dialog";

    @Inject
    MainRxBus mainRxBus;

    /**
     * Used only to read the main URL string.
     */
    @Inject
    Resources mResources;
    @Inject
    WebPageOpenUiHelper mWebPageOpenUiHelper;
    @Inject
    StringProvider stringProvider;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The translation receives the service URL as its one argument for the message
        // placeholder. Only the positive button routes to this class's onClick, and the null
        // negative listener leaves Cancel to the default dismissal.
        return new AlertDialog.Builder(getActivity())
                .setTitle(stringProvider.translate(Translation.PLAYBACK_UNAVAILABLE))
                .setMessage(stringProvider.translate(Translation.PLAYBACK_IS_CURRENTLY_UNAVAILABLE_CHECK_YOUR_ACTIVE_SERVICES_S,
                        new String[]{getServiceUrl()}))
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, because this listener is registered solely for the positive button.
        mWebPageOpenUiHelper.openWebPage(getServiceUrl(), this);
    }

    private String getServiceUrl() {
        // Rebuilt on every call from the resource value; nothing is cached.
        return mResources.getString(R.string.main_url) + SERVICE_URL_PATH;
    }

    @Override
    public void onPause() {
        // Fires on any pause, not only on dismissal, for example when the app moves to the
        // background while the dialog is shown.
        mainRxBus.getUserLogoutEvent().post();

        super.onPause();
    }
}
