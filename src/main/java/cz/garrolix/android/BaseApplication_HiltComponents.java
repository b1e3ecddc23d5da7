/*
 * Declares the Dagger component tree that Hilt uses to inject this app's Android classes, as
 * nested abstract types that Dagger implements. The root singleton component installs the app-wide
 * modules. Builder modules attach each child subcomponent to its parent, giving the chain
 * singleton → activity-retained → activity → fragment → view-with-fragment; services hang off the
 * singleton, view models off the activity-retained level and plain views off the activity. Each
 * component extends the injector interfaces of the classes it fills in, plus the entry points
 * Hilt's managers call to get a child builder or view-model factories. A binding is visible only
 * in the component that installs its module and in that component's descendants.
 */
package cz.garrolix.android;

import cz.garrolix.android.activity.ApiUrlActivity_GeneratedInjector;
import cz.garrolix.android.activity.ApiUrlViewModel_HiltModules;
import cz.garrolix.android.activity.EntryActivity_GeneratedInjector;
import cz.garrolix.android.activity.EntryViewModel_HiltModules;
import cz.garrolix.android.activity.LoginActivityViewModel_HiltModules;
import cz.garrolix.android.activity.LoginActivity_GeneratedInjector;
import cz.garrolix.android.activity.MainActivityViewModel_HiltModules;
import cz.garrolix.android.activity.MainActivity_GeneratedInjector;
import cz.garrolix.android.activity.ProfilesActivity_GeneratedInjector;
import cz.garrolix.android.api_content.ApiContentModule;
import cz.garrolix.android.common.di.NetworkModule;
import cz.garrolix.android.common.media.CommonMediaModule;
import cz.garrolix.android.common.util.CommonAndroidModule;
import cz.garrolix.android.common.util.CommonConstantsModule;
import cz.garrolix.android.common.util.CommonUtilModule;
import cz.garrolix.android.common.util.MaskedFrameLayout_GeneratedInjector;
import cz.garrolix.android.database.DatabaseModule;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.AndroidModule;
import cz.garrolix.android.dependencies.modules.BindsModule;
import cz.garrolix.android.dependencies.modules.ConfigInfoModule;
import cz.garrolix.android.dependencies.modules.ConfigModule;
import cz.garrolix.android.dependencies.modules.ConstantsModule;
import cz.garrolix.android.dependencies.modules.NetInfoModule;
import cz.garrolix.android.dependencies.modules.PlayerModule;
import cz.garrolix.android.dependencies.modules.PreferencesModule;
import cz.garrolix.android.dependencies.modules.ResourcesModule;
import cz.garrolix.android.dependencies.modules.UtilitiesModule;
import cz.garrolix.android.fragment.ApiDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.CrashDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.DeviceLimitReachedDialog_GeneratedInjector;
import cz.garrolix.android.fragment.MobileDataDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.NoSupportFragment_GeneratedInjector;
import cz.garrolix.android.fragment.NotAllowedDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.PinDialogFragment_GeneratedInjector;
import cz.garrolix.android.fragment.ShareDialogFragment_GeneratedInjector;
import cz.garrolix.android.misc.CustomGlideModule;
import cz.garrolix.android.mobile.vod.viewmodels.VodEntriesViewModel_HiltModules;
import cz.garrolix.android.screens.about.AboutFragment_GeneratedInjector;
import cz.garrolix.android.screens.about.AboutViewModel_HiltModules;
import cz.garrolix.android.screens.add_device.AddDeviceRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel_HiltModules;
import cz.garrolix.android.screens.app_update.AppUpdateFragment_GeneratedInjector;
import cz.garrolix.android.screens.app_update.AppUpdateViewModel_HiltModules;
import cz.garrolix.android.screens.channels.ChannelBaseFragment_GeneratedInjector;
import cz.garrolix.android.screens.channels.ChannelGridFragment_GeneratedInjector;
import cz.garrolix.android.screens.channels.ChannelListFragment_GeneratedInjector;
import cz.garrolix.android.screens.channels.ChannelsViewModel_HiltModules;
import cz.garrolix.android.screens.debug.DebugOptionsFragment_GeneratedInjector;
import cz.garrolix.android.screens.debug.DebugOptionsViewModel_HiltModules;
import cz.garrolix.android.screens.detail.DetailRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.detail.DetailRootViewModel_HiltModules;
import cz.garrolix.android.screens.detail_old.EventDetailFragment_GeneratedInjector;
import cz.garrolix.android.screens.detail_old.EventDetailViewModel_HiltModules;
import cz.garrolix.android.screens.detail_old.buttons.DetailBigButtonView_GeneratedInjector;
import cz.garrolix.android.screens.detail_old.content.ContentDetailFragment_GeneratedInjector;
import cz.garrolix.android.screens.detail_old.content.ContentDetailViewModel_HiltModules;
import cz.garrolix.android.screens.detail_old.moreinfo.MoreInfoDetailFragment_GeneratedInjector;
import cz.garrolix.android.screens.detail_old.series.select.SelectSeasonDetailFragment_GeneratedInjector;
import cz.garrolix.android.screens.epg.EpgFragment_GeneratedInjector;
import cz.garrolix.android.screens.epg.EpgViewModel_HiltModules;
import cz.garrolix.android.screens.home.HomeScreenFragment_GeneratedInjector;
import cz.garrolix.android.screens.home.HomeScreenViewModel_HiltModules;
import cz.garrolix.android.screens.left_drawer.LeftDrawerFragment_GeneratedInjector;
import cz.garrolix.android.screens.left_drawer.LeftDrawerViewModel_HiltModules;
import cz.garrolix.android.screens.local_epg.LocalEpgFragment_GeneratedInjector;
import cz.garrolix.android.screens.local_epg.LocalEpgViewModel_HiltModules;
import cz.garrolix.android.screens.login.BaseLoginViewModel_HiltModules;
import cz.garrolix.android.screens.login.LoginFragment_GeneratedInjector;
import cz.garrolix.android.screens.login.LoginViewModel_HiltModules;
import cz.garrolix.android.screens.login.OAuthFragment_GeneratedInjector;
import cz.garrolix.android.screens.login.OAuthViewModel_HiltModules;
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.marketing_messages.MarketingMessagesRootViewModel_HiltModules;
import cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailFragment_GeneratedInjector;
import cz.garrolix.android.screens.marketing_messages.detail.MarketingMessagesDetailViewModel_HiltModules;
import cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListFragment_GeneratedInjector;
import cz.garrolix.android.screens.marketing_messages.list.MarketingMessagesListViewModel_HiltModules;
import cz.garrolix.android.screens.permission.PermissionFragment_GeneratedInjector;
import cz.garrolix.android.screens.permission.PermissionViewModel_HiltModules;
import cz.garrolix.android.screens.pin.ForgottenPinFragment_GeneratedInjector;
import cz.garrolix.android.screens.pin.ForgottenPinInfoFragment_GeneratedInjector;
import cz.garrolix.android.screens.pin.ForgottenPinInfoViewModel_HiltModules;
import cz.garrolix.android.screens.pin.ForgottenPinViewModel_HiltModules;
import cz.garrolix.android.screens.pin.PinCheckFragment_GeneratedInjector;
import cz.garrolix.android.screens.pin.PinCheckRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.pin.PinCheckViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.BaseProfileViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.ProfileCreateFragment_GeneratedInjector;
import cz.garrolix.android.screens.profiles.ProfileCreateViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.ProfileFragment_GeneratedInjector;
import cz.garrolix.android.screens.profiles.ProfileIconPickerFragment_GeneratedInjector;
import cz.garrolix.android.screens.profiles.ProfileIconPickerViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.ProfileRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.profiles.ProfileViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.SetChildPinFragment_GeneratedInjector;
import cz.garrolix.android.screens.profiles.SetChildPinViewModel_HiltModules;
import cz.garrolix.android.screens.profiles.dialog.BlurDialog_GeneratedInjector;
import cz.garrolix.android.screens.pvr.PvrFragment_GeneratedInjector;
import cz.garrolix.android.screens.pvr.PvrViewModel_HiltModules;
import cz.garrolix.android.screens.pvr.series.PvrSeriesFragment_GeneratedInjector;
import cz.garrolix.android.screens.pvr.series.PvrSeriesViewModel_HiltModules;
import cz.garrolix.android.screens.rate_app.RateAppFragment_GeneratedInjector;
import cz.garrolix.android.screens.rate_app.RateAppViewModel_HiltModules;
import cz.garrolix.android.screens.right_drawer.RightDrawerFragment_GeneratedInjector;
import cz.garrolix.android.screens.search.SearchFragment_GeneratedInjector;
import cz.garrolix.android.screens.search.SearchViewModel_HiltModules;
import cz.garrolix.android.screens.settings.SettingsFragment_GeneratedInjector;
import cz.garrolix.android.screens.settings.SettingsViewModel_HiltModules;
import cz.garrolix.android.screens.video.AudioService_GeneratedInjector;
import cz.garrolix.android.screens.video.PlayerControlsFragment_GeneratedInjector;
import cz.garrolix.android.screens.video.SubtitlesFragment_GeneratedInjector;
import cz.garrolix.android.screens.video.VideoFragment_GeneratedInjector;
import cz.garrolix.android.screens.video.VideoViewModel_HiltModules;
import cz.garrolix.android.screens.video.vast.AdSkipButton_GeneratedInjector;
import cz.garrolix.android.screens.video.vast.AdVideoClickButton_GeneratedInjector;
import cz.garrolix.android.screens.vod.shopping.OrderCompleteViewModel_HiltModules;
import cz.garrolix.android.screens.vod.shopping.OrderStatusFragment_GeneratedInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemChannelsTabFragment_GeneratedInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemFragment_GeneratedInjector;
import cz.garrolix.android.screens.vod.shopping.VodShoppingItemsFragment_GeneratedInjector;
import cz.garrolix.android.screens.vod.vod_all_categories_entries.VodAllCategoriesEntriesFragment_GeneratedInjector;
import cz.garrolix.android.screens.vod.vod_entries.VodEntriesFragment_GeneratedInjector;
import cz.garrolix.android.screens.voucher.ActivateVoucherFragment_GeneratedInjector;
import cz.garrolix.android.screens.voucher.ActivateVoucherViewModel_HiltModules;
import cz.garrolix.android.screens.voucher.CheckQrCodeFragment_GeneratedInjector;
import cz.garrolix.android.screens.voucher.VoucherFragment_GeneratedInjector;
import cz.garrolix.android.screens.voucher.VoucherRootFragment_GeneratedInjector;
import cz.garrolix.android.screens.voucher.VoucherViewModel_HiltModules;
import cz.garrolix.android.screens.webView.WebViewDialogFragment_GeneratedInjector;
import cz.garrolix.android.vast.VastModule;
import cz.garrolix.androidapi.ApiModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only holds the nested component types; Dagger works from their annotations, and the outer class
 * has no state or behaviour.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated.
   */
  private BaseApplication_HiltComponents() {}

  /**
   * Listing ViewWithFragmentC under subcomponents makes it a child of any component that installs
   * this module, here FragmentC. Views built inside a fragment can therefore reach fragment,
   * activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the subcomponent's own Builder as the library type ViewWithFragmentComponentBuilder,
     * which is the type the fragment's entry point hands out. Without this binding the view
     * manager could not request the builder by that type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each fragment component is built from, and sees the bindings of,
   * the component of the activity that hosts it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentBuilder is the type FragmentComponentManager requests through the
     * activity's FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC rather than FragmentC, so ViewC serves views attached straight to an
   * activity context; those views cannot see anything that only FragmentC provides.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Bound type that ViewComponentManager gets from the activity through
     * ViewComponentBuilderEntryPoint when a view asks for its component.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a view model's component hangs off the component that
   * survives activity recreation. It can reach retained and singleton bindings but not activity,
   * fragment or view ones.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets HiltViewModelFactory build one ViewModelC per view model through the library builder
     * type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; each activity instance gets its own ActivityC beneath the
   * retained component that outlives configuration changes.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Bound for ActivityComponentManager, which fetches it via ActivityComponentBuilderEntryPoint
     * on ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component a direct child of the application-wide
   * component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Bound type fetched through the entry point on SingletonC when an activity first needs its
     * retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services skip the activity levels and see singleton bindings only.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Bound for ServiceComponentManager, which gets it through ServiceComponentBuilderEntryPoint
     * on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Leaf of the tree: it installs no modules of its own and injects no app classes, so a view
   * inside a fragment resolves everything from its ancestors. It declares no scope, so scoped
   * bindings cannot be installed here, and unscoped ones give a fresh instance per request.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder that the fragment's ViewWithFragmentComponentBuilderEntryPoint returns, through the
     * binding in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Each _GeneratedInjector interface adds an inject method for one fragment or dialog. A fragment
   * casts its component to that interface and injects its fields, so a fragment missing from this
   * list cannot be injected through FragmentC. The other entry points give fragments their default
   * view-model factory and their ViewWithFragmentC builder. With no scope annotation,
   * fragment-scoped bindings cannot live here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ApiDialogFragment_GeneratedInjector,
      ConfirmUnpairDialogFragment_GeneratedInjector,
      CrashDialogFragment_GeneratedInjector,
      DeviceLimitReachedDialog_GeneratedInjector,
      MobileDataDialogFragment_GeneratedInjector,
      NoSupportFragment_GeneratedInjector,
      NotAllowedDialogFragment_GeneratedInjector,
      PinDialogFragment_GeneratedInjector,
      ShareDialogFragment_GeneratedInjector,
      AboutFragment_GeneratedInjector,
      AddDeviceRootFragment_GeneratedInjector,
      AppUpdateFragment_GeneratedInjector,
      ChannelBaseFragment_GeneratedInjector,
      ChannelGridFragment_GeneratedInjector,
      ChannelListFragment_GeneratedInjector,
      DebugOptionsFragment_GeneratedInjector,
      DetailRootFragment_GeneratedInjector,
      EventDetailFragment_GeneratedInjector,
      ContentDetailFragment_GeneratedInjector,
      MoreInfoDetailFragment_GeneratedInjector,
      SelectSeasonDetailFragment_GeneratedInjector,
      EpgFragment_GeneratedInjector,
      HomeScreenFragment_GeneratedInjector,
      LeftDrawerFragment_GeneratedInjector,
      LocalEpgFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      OAuthFragment_GeneratedInjector,
      MarketingMessagesRootFragment_GeneratedInjector,
      MarketingMessagesDetailFragment_GeneratedInjector,
      MarketingMessagesListFragment_GeneratedInjector,
      PermissionFragment_GeneratedInjector,
      ForgottenPinFragment_GeneratedInjector,
      ForgottenPinInfoFragment_GeneratedInjector,
      PinCheckFragment_GeneratedInjector,
      PinCheckRootFragment_GeneratedInjector,
      ProfileCreateFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileIconPickerFragment_GeneratedInjector,
      ProfileRootFragment_GeneratedInjector,
      SetChildPinFragment_GeneratedInjector,
      BlurDialog_GeneratedInjector,
      PvrFragment_GeneratedInjector,
      PvrSeriesFragment_GeneratedInjector,
      RateAppFragment_GeneratedInjector,
      RightDrawerFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      PlayerControlsFragment_GeneratedInjector,
      SubtitlesFragment_GeneratedInjector,
      VideoFragment_GeneratedInjector,
      OrderStatusFragment_GeneratedInjector,
      VodShoppingItemChannelsTabFragment_GeneratedInjector,
      VodShoppingItemFragment_GeneratedInjector,
      VodShoppingItemsFragment_GeneratedInjector,
      VodAllCategoriesEntriesFragment_GeneratedInjector,
      VodEntriesFragment_GeneratedInjector,
      ActivateVoucherFragment_GeneratedInjector,
      CheckQrCodeFragment_GeneratedInjector,
      VoucherFragment_GeneratedInjector,
      VoucherRootFragment_GeneratedInjector,
      WebViewDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder the activity hands to FragmentComponentManager; Hilt seeds it with the fragment
    // instance before building.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Injects the four custom views listed here. Their fields resolve against ActivityC and its
   * ancestors, because this component's parent is the activity component and it installs no
   * modules itself.
   */
  @Subcomponent
  public abstract static class ViewC implements MaskedFrameLayout_GeneratedInjector,
      DetailBigButtonView_GeneratedInjector,
      AdSkipButton_GeneratedInjector,
      AdVideoClickButton_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Builder Hilt seeds with the view instance being injected.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per view model; each contributes how to build that view model, and
   * HiltViewModelFactory looks them up through ViewModelFactoriesEntryPoint. Each BindsModule here
   * has a matching KeyModule in ActivityRetainedC, so adding a view model needs both, or the
   * factory will not treat it as injectable.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          ActivateVoucherViewModel_HiltModules.BindsModule.class,
          AddDeviceRootViewModel_HiltModules.BindsModule.class,
          ApiUrlViewModel_HiltModules.BindsModule.class,
          AppUpdateViewModel_HiltModules.BindsModule.class,
          BaseLoginViewModel_HiltModules.BindsModule.class,
          BaseProfileViewModel_HiltModules.BindsModule.class,
          ChannelsViewModel_HiltModules.BindsModule.class,
          ContentDetailViewModel_HiltModules.BindsModule.class,
          DebugOptionsViewModel_HiltModules.BindsModule.class,
          DetailRootViewModel_HiltModules.BindsModule.class,
          EntryViewModel_HiltModules.BindsModule.class,
          EpgViewModel_HiltModules.BindsModule.class,
          EventDetailViewModel_HiltModules.BindsModule.class,
          ForgottenPinInfoViewModel_HiltModules.BindsModule.class,
          ForgottenPinViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          LeftDrawerViewModel_HiltModules.BindsModule.class,
          LocalEpgViewModel_HiltModules.BindsModule.class,
          LoginActivityViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MarketingMessagesDetailViewModel_HiltModules.BindsModule.class,
          MarketingMessagesListViewModel_HiltModules.BindsModule.class,
          MarketingMessagesRootViewModel_HiltModules.BindsModule.class,
          OAuthViewModel_HiltModules.BindsModule.class,
          OrderCompleteViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          PinCheckViewModel_HiltModules.BindsModule.class,
          ProfileCreateViewModel_HiltModules.BindsModule.class,
          ProfileIconPickerViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          PvrSeriesViewModel_HiltModules.BindsModule.class,
          PvrViewModel_HiltModules.BindsModule.class,
          RateAppViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SetChildPinViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          VideoViewModel_HiltModules.BindsModule.class,
          VodEntriesViewModel_HiltModules.BindsModule.class,
          VoucherViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Builder the view-model factory seeds with the SavedStateHandle and ViewModelLifecycle of the
    // view model being created, so these are bindable inside ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ApiUrlActivity_GeneratedInjector,
      EntryActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ProfilesActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder Hilt seeds with the activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the KeyModules, which record which view-model classes are injectable, together with the
   * builder modules for ActivityC and ViewModelC. Keeping the keys at this level lets an
   * activity's default factory check a class before any ViewModelC exists. The lifecycle module
   * supplies the retained lifecycle exposed through the entry point below.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          ActivateVoucherViewModel_HiltModules.KeyModule.class,
          AddDeviceRootViewModel_HiltModules.KeyModule.class,
          ApiUrlViewModel_HiltModules.KeyModule.class,
          AppUpdateViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BaseLoginViewModel_HiltModules.KeyModule.class,
          BaseProfileViewModel_HiltModules.KeyModule.class,
          ChannelsViewModel_HiltModules.KeyModule.class,
          ContentDetailViewModel_HiltModules.KeyModule.class,
          DebugOptionsViewModel_HiltModules.KeyModule.class,
          DetailRootViewModel_HiltModules.KeyModule.class,
          EntryViewModel_HiltModules.KeyModule.class,
          EpgViewModel_HiltModules.KeyModule.class,
          EventDetailViewModel_HiltModules.KeyModule.class,
          ForgottenPinInfoViewModel_HiltModules.KeyModule.class,
          ForgottenPinViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          LeftDrawerViewModel_HiltModules.KeyModule.class,
          LocalEpgViewModel_HiltModules.KeyModule.class,
          LoginActivityViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MarketingMessagesDetailViewModel_HiltModules.KeyModule.class,
          MarketingMessagesListViewModel_HiltModules.KeyModule.class,
          MarketingMessagesRootViewModel_HiltModules.KeyModule.class,
          OAuthViewModel_HiltModules.KeyModule.class,
          OrderCompleteViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          PinCheckViewModel_HiltModules.KeyModule.class,
          ProfileCreateViewModel_HiltModules.KeyModule.class,
          ProfileIconPickerViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          PvrSeriesViewModel_HiltModules.KeyModule.class,
          PvrViewModel_HiltModules.KeyModule.class,
          RateAppViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SetChildPinViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          VideoViewModel_HiltModules.KeyModule.class,
          VodEntriesViewModel_HiltModules.KeyModule.class,
          VoucherViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder obtained from SingletonC; Hilt keeps the component it builds across configuration
    // changes of the same activity.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects the two services listed. There is no scope annotation, so each request for an unscoped
   * binding inside a service returns a new instance.
   */
  @Subcomponent
  public abstract static class ServiceC implements AccountAuthenticatorService_GeneratedInjector,
      AudioService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Builder Hilt seeds with the service instance.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component: its module list holds every app-wide provider, and ApplicationContextModule
   * supplies the application Context. Every component below can use these bindings, so dropping a
   * module here breaks any injection point that needs it. It injects the application and three
   * broadcast receivers, which resolve against this component only. It also exposes entry points
   * for the Glide module, which Glide creates itself, and for the fragment context flag.
   */
  @Component(
      modules = {
          AndroidModule.class,
          ApiContentModule.class,
          ApiModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          BindsModule.class,
          CommonAndroidModule.class,
          CommonConstantsModule.class,
          CommonMediaModule.class,
          CommonUtilModule.class,
          ConfigInfoModule.class,
          ConfigModule.class,
          ConstantsModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetInfoModule.class,
          NetworkModule.class,
          PlayerModule.class,
          PreferencesModule.class,
          ResourcesModule.class,
          UtilitiesModule.class,
          VastModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      LanguageChangedReceiver_GeneratedInjector,
      NetworkChangeReceiver_GeneratedInjector,
      ScheduleWatchingReceiver_GeneratedInjector,
      CustomGlideModule.CustomGlideModuleEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
