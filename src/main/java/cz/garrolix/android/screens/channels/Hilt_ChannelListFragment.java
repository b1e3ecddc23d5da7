/*
 * Overrides inject() to pass this fragment, cast to ChannelListFragment, to its injector from
 * generatedComponent(). Its own flag allows one injection, and super.inject() is never called.
 */
package cz.garrolix.android.screens.channels;

import dagger.hilt.internal.UnsafeCasts;

// Written by hand in the form of Hilt's generated base class (hilt-compiler cannot run on these sources).
public abstract class Hilt_ChannelListFragment extends ChannelBaseFragment {
  private boolean injected = false;

  Hilt_ChannelListFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChannelListFragment_GeneratedInjector) this.generatedComponent()).injectChannelListFragment(UnsafeCasts.<ChannelListFragment>unsafeCast(this));
    }
  }
}
