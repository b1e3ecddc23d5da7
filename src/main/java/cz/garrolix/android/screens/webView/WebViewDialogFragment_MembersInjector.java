/*
 * Fills WebViewDialogFragment's injected fields from the three providers passed at construction.
 * injectMembers hands over the presenter provider itself, so the fragment obtains presenters
 * later. It resolves the bus and the scheduled task immediately, so the fragment holds the values
 * obtained at injection time. The static per-field methods assign the fragment's non-private
 * fields directly.
 */
package cz.garrolix.android.screens.webView;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.mobile.core.screens.WebViewPresenter;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  // This provider is kept unresolved and passed to the fragment as it is.
  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ScheduledTask> changeProgressTaskProvider;

  public WebViewDialogFragment_MembersInjector(Provider<WebViewPresenter> presenterProvider,
      Provider<MainRxBus> mainRxBusProvider, Provider<ScheduledTask> changeProgressTaskProvider) {
    this.presenterProvider = presenterProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.changeProgressTaskProvider = changeProgressTaskProvider;
  }

  // This is equivalent to the constructor and gives the component a static way to build the
  // injector.
  public static MembersInjector<WebViewDialogFragment> create(
      Provider<WebViewPresenter> presenterProvider, Provider<MainRxBus> mainRxBusProvider,
      Provider<ScheduledTask> changeProgressTaskProvider) {
    return new WebViewDialogFragment_MembersInjector(presenterProvider, mainRxBusProvider, changeProgressTaskProvider);
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // The Provider is passed rather than a value, matching the type of the fragment's field.
    injectPresenterProvider(instance, presenterProvider);
    // The bus and the task are resolved here, with one get() call each per injection.
    injectMainRxBus(instance, mainRxBusProvider.get());
    injectChangeProgressTask(instance, changeProgressTaskProvider.get());
  }

  // The annotation names the fragment field each method writes, so it must be updated together
  // with that field if the field is renamed.
  @InjectedFieldSignature("cz.garrolix.android.screens.webView.WebViewDialogFragment.presenterProvider")
  public static void injectPresenterProvider(WebViewDialogFragment instance,
      Provider<WebViewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.webView.WebViewDialogFragment.mainRxBus")
  public static void injectMainRxBus(WebViewDialogFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.webView.WebViewDialogFragment.changeProgressTask")
  public static void injectChangeProgressTask(WebViewDialogFragment instance,
      ScheduledTask changeProgressTask) {
    instance.changeProgressTask = changeProgressTask;
  }
}
