/*
 * Base of ScheduleWatchingReceiver that injects the receiver on its first onReceive, using the
 * broadcast's context to reach the component. The injected flag is read once outside injectedLock
 * and again inside it, so two broadcasts arriving together still inject only once.
 */
package cz.garrolix.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_ScheduleWatchingReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_ScheduleWatchingReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((ScheduleWatchingReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectScheduleWatchingReceiver(UnsafeCasts.<ScheduleWatchingReceiver>unsafeCast(this));
          // Because the flag is set last, an exception from the injector leaves the receiver
          // uninjected and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
