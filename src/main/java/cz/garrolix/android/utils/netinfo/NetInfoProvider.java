/*
 * Chooses which network-info source the app uses. provideNetInfo returns the debug object when the
 * confDebugModeEnabled flag given at construction is true, and the release object otherwise. The
 * flag is fixed for the instance's lifetime, while the fake mobile-data methods change only the
 * debug object's state.
 */
package cz.garrolix.android.utils.netinfo;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class NetInfoProvider {

    private final NetInfo mNetInfoRelease;
    private final NetInfoDebug mNetInfoDebug;
    private final boolean mDebugModeEnabled;

    @Inject
    public NetInfoProvider(NetInfoRelease netInfoRelease, NetInfoDebug netInfoDebug, @Named("confDebugModeEnabled") boolean debugModeEnabled) {
        this.mNetInfoRelease = netInfoRelease;
        this.mNetInfoDebug = netInfoDebug;
        this.mDebugModeEnabled = debugModeEnabled;
    }

    /**
     * Enables debug mode on the debug object before storing the fake value, so a single call both
     * switches on and sets the override.
     */
    public void setOnMobileData(boolean onMobileData) {
        mNetInfoDebug.setDebug(true);
        mNetInfoDebug.setOnMobileData(onMobileData);
    }

    public boolean isFakeOnMobileDataActive() {
        return mNetInfoDebug.isFakeMobileDataActive();
    }

    public void disableDebug() {
        mNetInfoDebug.setDebug(false);
    }

    public NetInfoDebug getNetInfoDebug() {
        return mNetInfoDebug;
    }

    public NetInfo getNetInfoRelease() {
        return mNetInfoRelease;
    }

    /**
     * Only the constructor flag decides this; setOnMobileData and disableDebug never change which
     * object is returned.
     */
    public NetInfo provideNetInfo() {
        if (mDebugModeEnabled) {
            return mNetInfoDebug;
        } else {
            return mNetInfoRelease;
        }
    }
}
