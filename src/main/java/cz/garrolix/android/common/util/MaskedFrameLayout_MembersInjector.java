/*
 * Sets the disableAnimations field of a MaskedFrameLayout. injectMembers reads the value from the
 * provider on every call and hands it to the static injectDisableAnimations, which writes the
 * package-private field directly; that is why this class lives in the same package as the view.
 */
package cz.garrolix.android.common.util;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class MaskedFrameLayout_MembersInjector implements MembersInjector<MaskedFrameLayout> {
  private final Provider<Boolean> disableAnimationsProvider;

  public MaskedFrameLayout_MembersInjector(Provider<Boolean> disableAnimationsProvider) {
    this.disableAnimationsProvider = disableAnimationsProvider;
  }

  public static MembersInjector<MaskedFrameLayout> create(
      Provider<Boolean> disableAnimationsProvider) {
    return new MaskedFrameLayout_MembersInjector(disableAnimationsProvider);
  }

  @Override
  public void injectMembers(MaskedFrameLayout instance) {
    injectDisableAnimations(instance, disableAnimationsProvider.get());
  }

  @Named("disableAnimations")
  @InjectedFieldSignature("cz.garrolix.android.common.util.MaskedFrameLayout.disableAnimations")
  public static void injectDisableAnimations(MaskedFrameLayout instance,
      Boolean disableAnimations) {
    instance.disableAnimations = disableAnimations;
  }
}
