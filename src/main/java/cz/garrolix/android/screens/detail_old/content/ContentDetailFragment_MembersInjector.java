/*
 * Fills five fields of a ContentDetailFragment that already exists: card utils, an episode adapter
 * factory, the main Rx bus, an action buttons adapter and a string provider. injectMembers takes
 * one value from each provider and passes it to the matching static setter, which assigns one
 * field directly. All five fields must therefore be reachable from this package. Each static
 * setter can also be called alone to set a single field without touching the rest.
 */
package cz.garrolix.android.screens.detail_old.content;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.mobile.core.util.MainRxBus;
import cz.garrolix.android.screens.detail_old.CardUtils;
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonsAdapter;
import cz.garrolix.android.screens.detail_old.series.EpisodeItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailFragment_MembersInjector implements MembersInjector<ContentDetailFragment> {
  private final Provider<CardUtils> cardUtilsProvider;

  /**
   * Holds a provider of EpisodeItemAdapter.Factory, so the fragment receives a factory for episode
   * adapters rather than one ready adapter.
   */
  private final Provider<EpisodeItemAdapter.Factory> episodeItemAdapterFactoryProvider;

  private final Provider<MainRxBus> mainRxBusProvider;

  private final Provider<ActionButtonsAdapter> actionButtonsAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public ContentDetailFragment_MembersInjector(Provider<CardUtils> cardUtilsProvider,
      Provider<EpisodeItemAdapter.Factory> episodeItemAdapterFactoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<ActionButtonsAdapter> actionButtonsAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.cardUtilsProvider = cardUtilsProvider;
    this.episodeItemAdapterFactoryProvider = episodeItemAdapterFactoryProvider;
    this.mainRxBusProvider = mainRxBusProvider;
    this.actionButtonsAdapterProvider = actionButtonsAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ContentDetailFragment> create(
      Provider<CardUtils> cardUtilsProvider,
      Provider<EpisodeItemAdapter.Factory> episodeItemAdapterFactoryProvider,
      Provider<MainRxBus> mainRxBusProvider,
      Provider<ActionButtonsAdapter> actionButtonsAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new ContentDetailFragment_MembersInjector(cardUtilsProvider, episodeItemAdapterFactoryProvider, mainRxBusProvider, actionButtonsAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(ContentDetailFragment instance) {
    // Fields are set in a fixed order, card utils first and string provider last. Each provider is
    // queried exactly once per call, so injecting the same fragment again replaces all five fields
    // with freshly fetched values.
    injectCardUtils(instance, cardUtilsProvider.get());
    injectEpisodeItemAdapterFactory(instance, episodeItemAdapterFactoryProvider.get());
    injectMainRxBus(instance, mainRxBusProvider.get());
    // The adapter is taken from its provider at injection time. Whether several fragments share
    // one adapter depends on how that provider is scoped.
    injectActionButtonsAdapter(instance, actionButtonsAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes, linking the static method
   * to ContentDetailFragment.cardUtils.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.content.ContentDetailFragment.cardUtils")
  public static void injectCardUtils(ContentDetailFragment instance, CardUtils cardUtils) {
    instance.cardUtils = cardUtils;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.content.ContentDetailFragment.episodeItemAdapterFactory")
  public static void injectEpisodeItemAdapterFactory(ContentDetailFragment instance,
      EpisodeItemAdapter.Factory episodeItemAdapterFactory) {
    instance.episodeItemAdapterFactory = episodeItemAdapterFactory;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.content.ContentDetailFragment.mainRxBus")
  public static void injectMainRxBus(ContentDetailFragment instance, MainRxBus mainRxBus) {
    instance.mainRxBus = mainRxBus;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.content.ContentDetailFragment.actionButtonsAdapter")
  public static void injectActionButtonsAdapter(ContentDetailFragment instance,
      ActionButtonsAdapter actionButtonsAdapter) {
    instance.actionButtonsAdapter = actionButtonsAdapter;
  }

  /**
   * No setter checks its argument, so a null returned by a provider is written into the field
   * unchanged.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.detail_old.content.ContentDetailFragment.stringProvider")
  public static void injectStringProvider(ContentDetailFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
