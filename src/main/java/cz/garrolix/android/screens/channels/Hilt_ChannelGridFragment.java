/*
 * Overrides inject() to pass this fragment, cast to ChannelGridFragment, to its injector from
 * generatedComponent(). Its own flag allows one injection, and super.inject() is never called.
 */
package cz.garrolix.android.screens.channels;

import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_ChannelGridFragment extends ChannelBaseFragment {
  private boolean injected = false;

  Hilt_ChannelGridFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChannelGridFragment_GeneratedInjector) this.generatedComponent()).injectChannelGridFragment(UnsafeCasts.<ChannelGridFragment>unsafeCast(this));
    }
  }
}
