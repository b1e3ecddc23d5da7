/*
 * Sets the four injected fields of a NotAllowedDialogFragment from four held providers.
 * injectMembers fetches one value from each provider and writes it through a dedicated static
 * setter. Resources come first, then the web page helper, the bus, and the string provider, which
 * differs from the order the fragment declares its fields. The setters keep no state and can be
 * called singly.
 */
package cz.garrolix.android.fragment;

import dagger.internal.InjectedFieldSignature;
import android.content.res.Resources;

import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.util.WebPageOpenUiHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotAllowedDialogFragment_MembersInjector implements MembersInjector<NotAllowedDialogFragment> {
  /**
   * Each provider field stays fixed after construction, and its get() is called once per
   * injection.
   */
  private final Provider<Resources> mResourcesProvider;

  private final Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * The argument order must match create and the field meanings: resources, helper, bus, strings.
   */
  public NotAllowedDialogFragment_MembersInjector(Provider<Resources> mResourcesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    this.mResourcesProvider = mResourcesProvider;
    this.mWebPageOpenUiHelperProvider = mWebPageOpenUiHelperProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * A static factory that forwards its four providers unchanged to the constructor.
   */
  public static MembersInjector<NotAllowedDialogFragment> create(
      Provider<Resources> mResourcesProvider,
      Provider<WebPageOpenUiHelper> mWebPageOpenUiHelperProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<StringProvider> stringProvider) {
    return new NotAllowedDialogFragment_MembersInjector(mResourcesProvider, mWebPageOpenUiHelperProvider, mainRxBusProvider, stringProvider);
  }

  @Override
  public void injectMembers(NotAllowedDialogFragment instance) {
    // The fragment needs all four fields before it builds its dialog, which reads resources and
    // strings. Values are assigned as returned, with no null check.
    injectMResources(instance, mResourcesProvider.get());
    injectMWebPageOpenUiHelper(instance, mWebPageOpenUiHelperProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.NotAllowedDialogFragment.mResources")
  public static void injectMResources(NotAllowedDialogFragment instance, Resources mResources) {
    // Direct write to the package-private field named in the signature annotation.
    instance.mResources = mResources;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.NotAllowedDialogFragment.mWebPageOpenUiHelper")
  public static void injectMWebPageOpenUiHelper(NotAllowedDialogFragment instance,
      WebPageOpenUiHelper mWebPageOpenUiHelper) {
    instance.mWebPageOpenUiHelper = mWebPageOpenUiHelper;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.NotAllowedDialogFragment.mainRxBus")
  public static void injectMainRxBus(NotAllowedDialogFragment instance, MainRxBus mainRxBus) {
    // Stores the bus that onPause later uses to post the logout event.
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.fragment.NotAllowedDialogFragment.stringProvider")
  public static void injectStringProvider(NotAllowedDialogFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
