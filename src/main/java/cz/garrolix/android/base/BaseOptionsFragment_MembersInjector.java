/*
 * Fills three fields of an already built BaseOptionsFragment: an OptionsAdapter, a
 * MultiOptionsAdapter and a StringProvider. The injector holds one Dagger provider per field.
 * injectMembers asks each provider for a value only at the moment of injection and passes it to
 * the matching static setter. Those setters write the fragment's fields directly, so the fields
 * cannot be private. Each setter can also be called alone to set a single field.
 */
package cz.garrolix.android.base;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.screens.settings.adapter.MultiOptionsAdapter;
import cz.garrolix.android.screens.settings.adapter.OptionsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOptionsFragment_MembersInjector implements MembersInjector<BaseOptionsFragment> {
  private final Provider<OptionsAdapter> optionsAdapterProvider;

  private final Provider<MultiOptionsAdapter> multiOptionsAdapterProvider;

  private final Provider<StringProvider> stringProvider;

  public BaseOptionsFragment_MembersInjector(Provider<OptionsAdapter> optionsAdapterProvider,
      Provider<MultiOptionsAdapter> multiOptionsAdapterProvider,
      Provider<StringProvider> stringProvider) {
    this.optionsAdapterProvider = optionsAdapterProvider;
    this.multiOptionsAdapterProvider = multiOptionsAdapterProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<BaseOptionsFragment> create(
      Provider<OptionsAdapter> optionsAdapterProvider,
      Provider<MultiOptionsAdapter> multiOptionsAdapterProvider,
      Provider<StringProvider> stringProvider) {
    return new BaseOptionsFragment_MembersInjector(optionsAdapterProvider, multiOptionsAdapterProvider, stringProvider);
  }

  @Override
  public void injectMembers(BaseOptionsFragment instance) {
    // Fields are filled in a fixed order: options adapter, then multi-options adapter, then string
    // provider.
    injectOptionsAdapter(instance, optionsAdapterProvider.get());
    injectMultiOptionsAdapter(instance, multiOptionsAdapterProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation records the exact fragment field this setter writes.
   */
  @InjectedFieldSignature("cz.garrolix.android.base.BaseOptionsFragment.optionsAdapter")
  public static void injectOptionsAdapter(BaseOptionsFragment instance,
      OptionsAdapter optionsAdapter) {
    instance.optionsAdapter = optionsAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.base.BaseOptionsFragment.multiOptionsAdapter")
  public static void injectMultiOptionsAdapter(BaseOptionsFragment instance,
      MultiOptionsAdapter multiOptionsAdapter) {
    instance.multiOptionsAdapter = multiOptionsAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.base.BaseOptionsFragment.stringProvider")
  public static void injectStringProvider(BaseOptionsFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
