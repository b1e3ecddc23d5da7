/*
 * Fills the dependency fields of an already constructed ProfileCreateFragment from four providers:
 * a web page opener, a profile types adapter, a screenshot helper and a string provider. create or
 * the constructor captures the providers once; injectMembers then takes a value from each and
 * passes it to a static setter that assigns the matching fragment field directly. The setters can
 * also be called one at a time with ready values. Because this works by field assignment, those
 * fields stay unset until injectMembers has run on the fragment.
 */
package cz.garrolix.android.screens.profiles;

import dagger.internal.InjectedFieldSignature;
import cz.garrolix.android.common.translations.StringProvider;
import cz.garrolix.android.common.ui.FragmentScreenshotUtil;
import cz.garrolix.android.screens.profiles.adapter.ProfileTypesAdapter;
import cz.garrolix.android.utils.web.WebPageOpenHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileCreateFragment_MembersInjector implements MembersInjector<ProfileCreateFragment> {
  /**
   * Providers rather than values are kept, so lookups happen when injectMembers runs, not when the
   * injector is built.
   */
  private final Provider<WebPageOpenHelper> webPageOpenHelperProvider;

  private final Provider<ProfileTypesAdapter> profileTypesAdapterProvider;

  private final Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider;

  private final Provider<StringProvider> stringProvider;

  public ProfileCreateFragment_MembersInjector(Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ProfileTypesAdapter> profileTypesAdapterProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider,
      Provider<StringProvider> stringProvider) {
    this.webPageOpenHelperProvider = webPageOpenHelperProvider;
    this.profileTypesAdapterProvider = profileTypesAdapterProvider;
    this.fragmentScreenshotUtilProvider = fragmentScreenshotUtilProvider;
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ProfileCreateFragment> create(
      Provider<WebPageOpenHelper> webPageOpenHelperProvider,
      Provider<ProfileTypesAdapter> profileTypesAdapterProvider,
      Provider<FragmentScreenshotUtil> fragmentScreenshotUtilProvider,
      Provider<StringProvider> stringProvider) {
    return new ProfileCreateFragment_MembersInjector(webPageOpenHelperProvider, profileTypesAdapterProvider, fragmentScreenshotUtilProvider, stringProvider);
  }

  @Override
  public void injectMembers(ProfileCreateFragment instance) {
    // Fields are assigned in this fixed order; if a provider throws, the fields after it remain
    // unassigned.
    injectWebPageOpenHelper(instance, webPageOpenHelperProvider.get());
    injectProfileTypesAdapter(instance, profileTypesAdapterProvider.get());
    injectFragmentScreenshotUtil(instance, fragmentScreenshotUtilProvider.get());
    injectStringProvider(instance, stringProvider.get());
  }

  /**
   * The annotation names the fragment field this setter writes; the assignment needs that field to
   * be reachable from this package.
   */
  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileCreateFragment.webPageOpenHelper")
  public static void injectWebPageOpenHelper(ProfileCreateFragment instance,
      WebPageOpenHelper webPageOpenHelper) {
    instance.webPageOpenHelper = webPageOpenHelper;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileCreateFragment.profileTypesAdapter")
  public static void injectProfileTypesAdapter(ProfileCreateFragment instance,
      ProfileTypesAdapter profileTypesAdapter) {
    instance.profileTypesAdapter = profileTypesAdapter;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileCreateFragment.fragmentScreenshotUtil")
  public static void injectFragmentScreenshotUtil(ProfileCreateFragment instance,
      FragmentScreenshotUtil fragmentScreenshotUtil) {
    instance.fragmentScreenshotUtil = fragmentScreenshotUtil;
  }

  @InjectedFieldSignature("cz.garrolix.android.screens.profiles.ProfileCreateFragment.stringProvider")
  public static void injectStringProvider(ProfileCreateFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
