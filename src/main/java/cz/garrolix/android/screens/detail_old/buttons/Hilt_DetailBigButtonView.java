/*
 * Injects DetailBigButtonView, an AppCompatButton subclass, whichever constructor builds it. Each
 * constructor calls inject, which gets the component from a lazily created ViewComponentManager
 * and injects only once.
 */
package cz.garrolix.android.screens.detail_old.buttons;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_DetailBigButtonView extends AppCompatButton implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_DetailBigButtonView(Context context) {
    super(context);
    // Injection runs here, before the subclass's own field initializers and constructor body run.
    inject();
  }

  Hilt_DetailBigButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DetailBigButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // With no fragment bindings, the component is found through the view's context, and no hosting
    // fragment is needed.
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
      // The flag is set before the injector runs, and the cast assumes this object really is a
      // DetailBigButtonView.
      injected = true;
      ((DetailBigButtonView_GeneratedInjector) this.generatedComponent()).injectDetailBigButtonView(UnsafeCasts.<DetailBigButtonView>unsafeCast(this));
    }
  }
}
