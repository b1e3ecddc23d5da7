/*
 * Base of BaseApplication that builds the singleton component and injects the application in
 * onCreate. The component manager is created with the instance and holds a supplier that runs when
 * the component is first requested: it finds the component class by name and calls builder,
 * applicationContextModule and build on it reflectively. hiltInternalInject casts that component
 * to the BaseApplication injector and runs it once, guarded by the injected flag.
 */
package cz.garrolix.android;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The build's javac writes this class with dagger-compiler in a step after this one, so it is
      // reached by name: DaggerBaseApplication_HiltComponents_SingletonC.builder()
      // .applicationContextModule(new ApplicationContextModule(app)).build().
      try {
        Class<?> component = Class.forName("cz.garrolix.android.DaggerBaseApplication_HiltComponents_SingletonC");
        Object builder = component.getMethod("builder").invoke(null);
        builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
            .invoke(builder, new ApplicationContextModule(Hilt_BaseApplication.this));
        return builder.getClass().getMethod("build").invoke(builder);
      } catch (ReflectiveOperationException e) {
        // Any missing class or method in the reflective chain ends up here, so a failed lookup
        // shows as an unchecked IllegalStateException the first time the component is requested.
        throw new IllegalStateException("The Hilt component was not generated", e);
      }
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate gives subclass code fields that are already filled.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((BaseApplication_GeneratedInjector) generatedComponent()).injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
  }
}
