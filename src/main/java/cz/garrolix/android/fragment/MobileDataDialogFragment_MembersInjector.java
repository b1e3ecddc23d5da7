package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.util.SimpleRepeatedTimer;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Fills the mobile data timer and string provider fields of a MobileDataDialogFragment.
 */
public final class MobileDataDialogFragment_MembersInjector implements MembersInjector<MobileDataDialogFragment> {
  private final Provider<SimpleRepeatedTimer> mobileDataTimerProvider;

  private final Provider<StringProvider> stringProvider;

  public MobileDataDialogFragment_MembersInjector(
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<StringProvider> stringProvider) {
    this.mobileDataTimerProvider = mobileDataTimerProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<MobileDataDialogFragment> create(
      Provider<SimpleRepeatedTimer> mobileDataTimerProvider,
      Provider<StringProvider> stringProvider) {
    return new MobileDataDialogFragment_MembersInjector(mobileDataTimerProvider, stringProvider);
  }

  @Override
  public void injectMembers(MobileDataDialogFragment instance) {
    // The timer is set before the string provider; each provider is queried once per injection.
    injectMobileDataTimer(instance, mobileDataTimerProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The qualifier matches the field so the same named timer binding is used.
   */
  @Named("mobileDataTimer")
  @InjectedFieldSignature("cz.garrolix.android.fragment.MobileDataDialogFragment.mobileDataTimer")
  public static void injectMobileDataTimer(MobileDataDialogFragment instance,
      SimpleRepeatedTimer mobileDataTimer) {
    instance.mobileDataTimer = mobileDataTimer;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.MobileDataDialogFragment.stringProvider")
  public static void injectStringProvider(MobileDataDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
