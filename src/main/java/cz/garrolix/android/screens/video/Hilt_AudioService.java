/*
 * Gives the service its dependencies when it is created. onCreate injects through a
 * ServiceComponentManager, which is built lazily under a lock, and only then runs the superclass
 * onCreate. inject() runs the injector at most once, treating this as an AudioService.
 */
package cz.garrolix.android.screens.video;

import android.app.Service;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_AudioService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a manager published under the lock is seen fully built by threads that take the
   * unlocked path.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so repeated calls, or a re-entrant call during injection, do
   * nothing.
   */
  private boolean injected = false;

  Hilt_AudioService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so a subclass onCreate that calls super first has
    // its fields filled when its own code continues.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AudioService_GeneratedInjector) this.generatedComponent()).injectAudioService(UnsafeCasts.<AudioService>unsafeCast(this));
    }
  }
}
