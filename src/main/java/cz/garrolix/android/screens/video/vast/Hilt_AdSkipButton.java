/*
 * Base view for AdSkipButton that injects its Hilt dependencies from every constructor, right
 * after FrameLayout is set up. inject() gets the component from a lazily built
 * ViewComponentManager, casts it to the injector interface and passes this view in, so injected
 * fields are set before the AdSkipButton constructor body goes on.
 */
package cz.garrolix.android.screens.video.vast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_AdSkipButton extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_AdSkipButton(Context context) {
    super(context);
    inject();
  }

  Hilt_AdSkipButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_AdSkipButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // The false flag asks for the component without fragment bindings, so the view need not sit
    // inside a Hilt fragment.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so whichever constructor runs, injection happens
      // once.
      injected = true;
      ((AdSkipButton_GeneratedInjector) this.generatedComponent()).injectAdSkipButton(UnsafeCasts.<AdSkipButton>unsafeCast(this));
    }
  }
}
