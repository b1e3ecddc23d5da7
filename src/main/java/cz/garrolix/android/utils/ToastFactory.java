/*
 * Builds Toast objects from the injected Context, taking the message either as text or as a string
 * resource id. make only returns the Toast, so callers must call show() themselves.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastFactory {

    private final Context mContext;

    /**
     * Limits duration arguments to Toast.LENGTH_LONG or LENGTH_SHORT. Because retention is SOURCE
     * only, the limit is checked by lint and not at runtime.
     */
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(RetentionPolicy.SOURCE)
    @interface Duration {
    }

    @Inject
    public ToastFactory(Context context) {
        mContext = context;
    }

    public Toast make(CharSequence message, @Duration int duration) {
        return Toast.makeText(mContext, message, duration);
    }

    public Toast make(@StringRes int message, @Duration int duration) {
        return Toast.makeText(mContext, message, duration);
    }
}
