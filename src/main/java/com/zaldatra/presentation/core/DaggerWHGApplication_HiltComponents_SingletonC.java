/*
 * Builder turns the application-context module into SingletonCImpl, and every narrower component
 * keeps a reference to that one object and asks it for dependencies. SingletonCImpl's constructor
 * only wires providers: the first get() of a scoped provider builds and caches its object, pulling
 * in its own dependencies on the way, so nothing exists until something asks. Its private methods
 * build a new object on each call and reach the shared ones through the providers. ViewModelCImpl
 * maps view-model class names to providers, and the activity component's factory picks from that
 * map by name.
 */
package com.zaldatra.presentation.core;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.AccountAdministrationApi;
import api.AccountBalanceApi;
import api.AuthValidateApi;
import api.CmsApi;
import api.GatewayApiService;
import api.GeoComplyApi;
import api.InteractionsApi;
import api.LoginApi;
import api.MessagesApi;
import api.RealityCheckApi;
import api.RewardsApi;

import app.config.AppsFlyerKey;

import biometrics.AreBiometricsAvailableOnDevice;

import com.google.gson.Gson;
import com.zaldatra.di.AppModule;
import com.zaldatra.domain.core.AndroidBase64Coder;
import com.zaldatra.domain.core.AppCoroutineDispatchers;
import com.zaldatra.domain.core.DataStoreManager;
import com.zaldatra.domain.core.DataStoreManager_Factory;
import com.zaldatra.domain.core.DateCalculationHelper;
import com.zaldatra.domain.core.LocationHandler;
import com.zaldatra.domain.core.LocationHandler_Factory;
import com.zaldatra.domain.core.NetworkMonitorHandler_Factory;
import com.zaldatra.domain.core.SessionHandler;
import com.zaldatra.domain.core.SessionHandler_Factory;
import com.zaldatra.domain.core.TimeFormatter_Factory;
import com.zaldatra.domain.core.UserHandler;
import com.zaldatra.domain.core.UserHandler_Factory;
import com.zaldatra.domain.data.AuthValidateRepository;
import com.zaldatra.domain.data.RealityCheckRepository;
import com.zaldatra.domain.model.AffiliateData;
import com.zaldatra.domain.model.AppsFlyer;
import com.zaldatra.domain.model.AppsFlyer_Factory;
import com.zaldatra.domain.usecases.CheckForSessionInteractionsUseCase;
import com.zaldatra.domain.usecases.CheckForSessionMessagesUseCase;
import com.zaldatra.domain.usecases.GetAndStoreSessionTimeUseCase;
import com.zaldatra.domain.usecases.GetRealityCheckIntervalUseCase;
import com.zaldatra.domain.usecases.GetRealityCheckWinLossUseCase;
import com.zaldatra.domain.usecases.GetRegulatoryInfoPerJurisdictionUseCase;
import com.zaldatra.domain.usecases.RequestAuthValidateUseCase;
import com.zaldatra.domain.usecases.UpdateGeoStateUseCase;
import com.zaldatra.domain.usecases.UserHandlerHolder;
import com.zaldatra.gateway.usecases.AuthorizeWithGatewayUseCase;
import com.zaldatra.gateway.usecases.CreateJwtEncodedAppStateUseCase;
import com.zaldatra.gateway.usecases.FetchGatewayPendingMessageContentUseCase;
import com.zaldatra.gateway.usecases.FetchGatewayPendingMessageIdUseCase;
import com.zaldatra.gateway.usecases.VerifyGatewayPendingMessagesUseCase;
import com.zaldatra.network.core.Environment;
import com.zaldatra.network.core.NetworkProvidersKt;
import com.zaldatra.presentation.casino.customViews.GameHeaderViewModel;
import com.zaldatra.presentation.casino.customViews.SessionTimerHolder;
import com.zaldatra.presentation.comingsoon.ComingSoonViewModel;
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler;
import com.zaldatra.presentation.core.base.BaseViewModelStateHandler_Factory;
import com.zaldatra.presentation.core.customview.bottomNavigation.WHGBottomNavigationUiStateMapper_Factory;
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationViewModel;
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationViewModel_Factory;
import com.zaldatra.presentation.core.customview.bottomNavigation.WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel;
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel_Factory;
import com.zaldatra.presentation.core.customview.drawerMenu.WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zaldatra.presentation.core.customview.drawerMenu.WhitelabelDrawerMenuUiStateMapper_Factory;
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler;
import com.zaldatra.presentation.core.deeplinks.DeeplinkHandler_Factory;
import com.zaldatra.presentation.core.deeplinks.DeeplinkMapper_Factory;
import com.zaldatra.presentation.core.domain.MainScreenUiStateMapper_Factory;
import com.zaldatra.presentation.core.helper.ResourceProviderImpl_Factory;
import com.zaldatra.presentation.core.helper.SessionTimerHelper;
import com.zaldatra.presentation.core.helper.SessionTimerHelper_Factory;
import com.zaldatra.presentation.core.session.SessionInfoProvider_Factory;
import com.zaldatra.presentation.core.usecases.GetDestinationTypeByRouteUseCase_Factory;
import com.zaldatra.presentation.core.usecases.IsAccessibilityReaderEnabledUseCase_Factory;
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase;
import com.zaldatra.presentation.core.usecases.LoadMainMenuItemsUseCase_Factory;
import com.zaldatra.presentation.core.usecases.ProcessLifecycleListener_Factory;
import com.zaldatra.presentation.core.usecases.SetInteractionAcknowledgedUseCase_Factory;
import com.zaldatra.presentation.core.usecases.SetMessageAcknowledgedUseCase_Factory;
import com.zaldatra.presentation.dev.DevState;
import com.zaldatra.presentation.dev.DevViewModel;
import com.zaldatra.presentation.easterEgg.EasterEggUiStateMapper;
import com.zaldatra.presentation.easterEgg.EasterEggViewModel;
import com.zaldatra.presentation.easterEgg.data.EasterEggDataStore;
import com.zaldatra.presentation.launcher.LauncherActivity;
import com.zaldatra.presentation.launcher.LauncherViewModel;
import com.zaldatra.presentation.login.LoginViewModel;
import com.zaldatra.presentation.login.data.LocalPersistenceDataSourceImpl;
import com.zaldatra.presentation.login.data.LoginRepository;
import com.zaldatra.presentation.login.domain.LoginUiStateMapper;
import com.zaldatra.presentation.login.features.otp.OtpStateHolder;
import com.zaldatra.presentation.login.features.otp.OtpVerificationViewModel;
import com.zaldatra.presentation.login.usecases.BiometricLoginUseCase;
import com.zaldatra.presentation.login.usecases.LoginRepositoryHolder;
import com.zaldatra.presentation.login.usecases.LoginRepositoryProvider;
import com.zaldatra.presentation.login.usecases.LoginUserUseCase;
import com.zaldatra.presentation.login.usecases.LoginUserUseCaseHolder;
import com.zaldatra.presentation.login.usecases.SaveUserLoginPreferencesUseCase;
import com.zaldatra.presentation.login.usecases.UpdateUsernameStorageUseCase;
import com.zaldatra.presentation.maintenance.MaintenanceViewModel;
import com.zaldatra.presentation.mybets.MyBetsViewModel;
import com.zaldatra.presentation.onboarding.OnBoardingViewModel;
import com.zaldatra.presentation.useCases.AdvertisingIdFetcher;
import com.zaldatra.presentation.useCases.ComingSoonUseCase;
import com.zaldatra.presentation.useCases.FirstLaunchUseCase;
import com.zaldatra.presentation.useCases.LoadOnBoardingPagesUseCase;
import com.zaldatra.presentation.useCases.MaintenanceUseCase;
import com.zaldatra.presentation.useCases.UpdateBrazeUserIdBasedOnAuthChangesUseCase;
import com.zaldatra.presentation.useCases.UpdateJurisdictionUseCase;
import com.zaldatra.presentation.useCases.UseCaseRegistry;
import com.zaldatra.presentation.webview.WebScreenStateHolder;
import com.zaldatra.presentation.webview.WebUrlsViewModel;
import com.zaldatra.presentation.webview.data.AccountBalanceRepository;
import com.zaldatra.presentation.webview.data.RewardsRepository;
import com.zaldatra.presentation.webview.usecase.RefreshUserBalanceUseCase;
import com.zaldatra.presentation.webview.usecase.RewardsUseCase;
import com.zaldatra.presentation.webview.usecase.WebViewUseCase;
import com.zaldatra.ui.WhiteLabelBottomNavigationItemsUseCase;
import com.zaldatra.velvetec.VelveTecMonitor;
import com.zaldatra.velvetec.data.VelveTecRepository;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import otp.ResendOtpCodeUseCase;

import repository.EnvironmentRepository;

import retrofit2.Retrofit;

import signer.AppStateSigner;

/**
 * The Dagger component behind Hilt_WHGApplication, written by hand in the shape of Hilt's
 * generated code, as no annotation processor runs in this build. SingletonCImpl holds the shared
 * state (one instance each, made on first use, use cases whose state several screens read among
 * them); view models and the other use cases are made anew for each request. The checked-in
 * _Factory classes make what they cover.
 */
public final class DaggerWHGApplication_HiltComponents_SingletonC {
  private DaggerWHGApplication_HiltComponents_SingletonC() {
  }

  /**
   * The only way in: set applicationContextModule, then call build; each build makes a separate
   * SingletonCImpl with its own cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes its instance once, on the first get(), under the provider type the generated files take.
   */
  private static <T> Factory<T> scoped(Factory<T> factory) {
    // DoubleCheck runs the wrapped factory at most once, even when threads race, and hands every
    // later get() the cached object.
    Provider<T> provider = DoubleCheck.provider(factory);
    // The cache lives in the DoubleCheck this lambda captures, so scoping the same factory twice
    // gives two caches and two instances.
    return provider::get;
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public WHGApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule was never set, before anything is
      // built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements WHGApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ActivityRetainedC build() {
      // As in every builder here, checkBuilderRequirement throws IllegalStateException when its
      // setter was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements WHGApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl);
    }
  }

  private static final class ViewModelCBuilder implements WHGApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  /**
   * No fragment, view or service of the app is an entry point: their components hold no bindings.
   */
  private static final class FragmentCBuilder implements WHGApplication_HiltComponents.FragmentC.Builder {
    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment's component hands back the activity's view-model factory, so a fragment's
      // view models come from the same name-keyed map as its activity's.
      return new WHGApplication_HiltComponents.FragmentC() {
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }
      };
    }
  }

  private static final class ViewWithFragmentCBuilder implements WHGApplication_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // An empty component: nothing can be injected into such a view, nor into the plain views or
      // services below.
      return new WHGApplication_HiltComponents.ViewWithFragmentC() {
      };
    }
  }

  private static final class ViewCBuilder implements WHGApplication_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new WHGApplication_HiltComponents.ViewC() {
      };
    }
  }

  private static final class ServiceCBuilder implements WHGApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WHGApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new WHGApplication_HiltComponents.ServiceC() {
      };
    }
  }

  /**
   * Injects both activities: MainActivity gets the shared LocationHandler, LauncherActivity has no
   * injected fields. Its view-model factory knows every view model by its class name.
   */
  private static final class ActivityCImpl extends WHGApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Every MainActivity gets the one LocationHandler of SingletonCImpl, the same object that
      // VelveTecMonitor and the easter-egg mapper hold.
      MainActivity_MembersInjector.injectLocationHandler(mainActivity, singletonCImpl.locationHandlerProvider.get());
    }

    @Override
    public void injectLauncherActivity(LauncherActivity launcherActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new InternalFactoryFactory on each call, pairing the key set below with a fresh
      // ViewModelCBuilder over the same singleton component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public Set<String> getViewModelKeys() {
      // These 14 names and the keys of getHiltViewModelMap must match one for one, so adding a
      // view model means adding it to both; 14 only sizes the builder.
      return SetBuilder.<String>newSetBuilder(14)
          .add(MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ComingSoonViewModel.class.getName())
          .add(DevViewModel.class.getName())
          .add(EasterEggViewModel.class.getName())
          .add(GameHeaderViewModel.class.getName())
          .add(LauncherViewModel.class.getName())
          .add(LoginViewModel.class.getName())
          .add(MaintenanceViewModel.class.getName())
          .add(MyBetsViewModel.class.getName())
          .add(OnBoardingViewModel.class.getName())
          .add(OtpVerificationViewModel.class.getName())
          .add(WebUrlsViewModel.class.getName())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; each build() then makes a new ViewModelCImpl over the shared
      // singleton component.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments get a builder tied to this activity component, which is what lets them reuse its
      // view-model factory.
      return new FragmentCBuilder(this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  /**
   * Each get() of a provider in the map makes a new view model; the ViewModelStore keeps it.
   */
  private static final class ViewModelCImpl extends WHGApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private Factory<MainScreenViewModel> mainScreenViewModelProvider;

    private Factory<WHGDrawerMenuViewModel> wHGDrawerMenuViewModelProvider;

    private Factory<WhitelabelBottomNavigationViewModel> whitelabelBottomNavigationViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // initialize wires the three Factory fields once per ViewModelCImpl; they are read only
      // through getHiltViewModelMap.
      initialize();
    }

    private void initialize() {
      SingletonCImpl s = singletonCImpl;
      // Three kinds of argument meet here. The s.xxxProvider fields return the shared singleton.
      // The s::method references and UseCaseRegistry::new build a new object on each get(), except
      // getRegulatoryInfoPerJurisdictionUseCase and loadOnBoardingPagesUseCase, whose methods
      // return shared instances. The X_Factory.create calls wrap factories not passed through
      // scoped. So each MainScreenViewModel gets its own auth-validate, jurisdiction and win-loss
      // use cases, while it and its NetworkMonitorHandler share the one UpdateGeoStateUseCase,
      // passed twice. The arguments are positional and follow MainScreenViewModel_Factory.create's
      // order.
      this.mainScreenViewModelProvider = MainScreenViewModel_Factory.create(GetDestinationTypeByRouteUseCase_Factory.create(), s.userHandlerProvider, s.sessionHandlerProvider, s.affiliateDataProvider, s.environmentProvider, SetInteractionAcknowledgedUseCase_Factory.create(s.interactionsApiProvider, s.accountAdministrationApiProvider, s::checkForSessionInteractionsUseCase, s.sessionHandlerProvider), SetMessageAcknowledgedUseCase_Factory.create(s.messagesApiProvider, s.sessionHandlerProvider), MainScreenUiStateMapper_Factory.create(s.userHandlerProvider, s.sessionHandlerProvider, SessionInfoProvider_Factory.create(s.sessionTimerHelperProvider, s.userHandlerProvider), s.loadMainMenuItemsUseCaseProvider, s.updateGeoStateUseCaseProvider), s.velveTecMonitorProvider, IsAccessibilityReaderEnabledUseCase_Factory.create(s.contextProvider), s.deeplinkHandlerProvider, s::requestAuthValidateUseCase, s.firstLaunchUseCaseProvider, s::updateJurisdictionUseCase, s.baseViewModelStateHandlerProvider, s::getRegulatoryInfoPerJurisdictionUseCase, UseCaseRegistry::new, s::getRealityCheckWinLossUseCase, s::loadOnBoardingPagesUseCase, NetworkMonitorHandler_Factory.create(s.contextProvider, s.updateGeoStateUseCaseProvider), s.updateGeoStateUseCaseProvider);
      // s::getRegulatoryInfoPerJurisdictionUseCase returns the scoped instance, so every drawer
      // menu shares one regulatory-info use case with the main screen and login.
      this.wHGDrawerMenuViewModelProvider = WHGDrawerMenuViewModel_Factory.create(s::getRegulatoryInfoPerJurisdictionUseCase, s.loadMainMenuItemsUseCaseProvider, WhitelabelDrawerMenuUiStateMapper_Factory.create(s.userHandlerProvider, s.sessionTimerHelperProvider, s.sessionHandlerProvider));
      // Each get() builds a new EasterEggDataStore over the one shared DataStore, and a new
      // bottom-navigation items use case whose ResourceProviderImpl is made from the application
      // context at that moment.
      this.whitelabelBottomNavigationViewModelProvider = WhitelabelBottomNavigationViewModel_Factory.create(WHGBottomNavigationUiStateMapper_Factory.create(s::easterEggDataStore, s.userHandlerProvider, () -> new WhiteLabelBottomNavigationItemsUseCase(ResourceProviderImpl_Factory.newInstance(s.contextProvider.get()))));
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Built anew on each call; the first three values come from the fields set in initialize,
      // and the others from the methods below or from inline lambdas, all reading the shared
      // component at get() time.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(14)
          .put(MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), mainScreenViewModelProvider::get)
          .put(WHGDrawerMenuViewModel_HiltModules_KeyModule_ProvideFactory.provide(), wHGDrawerMenuViewModelProvider::get)
          .put(WhitelabelBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), whitelabelBottomNavigationViewModelProvider::get)
          .put(ComingSoonViewModel.class.getName(), this::comingSoonViewModel)
          .put(DevViewModel.class.getName(), this::devViewModel)
          .put(EasterEggViewModel.class.getName(), this::easterEggViewModel)
          .put(GameHeaderViewModel.class.getName(), () -> new GameHeaderViewModel(new SessionTimerHolder(singletonCImpl.sessionTimerHelperProvider.get())))
          .put(LauncherViewModel.class.getName(), this::launcherViewModel)
          .put(LoginViewModel.class.getName(), this::loginViewModel)
          .put(MaintenanceViewModel.class.getName(), () -> new MaintenanceViewModel(singletonCImpl.dispatchersProvider.get(), new MaintenanceUseCase(singletonCImpl.cmsApiProvider.get()), singletonCImpl.userHandlerProvider.get()))
          .put(MyBetsViewModel.class.getName(), () -> new MyBetsViewModel(singletonCImpl.userHandlerProvider.get()))
          .put(OnBoardingViewModel.class.getName(), () -> new OnBoardingViewModel(singletonCImpl.loadOnBoardingPagesUseCase()))
          .put(OtpVerificationViewModel.class.getName(), this::otpVerificationViewModel)
          .put(WebUrlsViewModel.class.getName(), this::webUrlsViewModel)
          .build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here takes assisted arguments, so the map is empty.
      return Collections.emptyMap();
    }

    private ComingSoonViewModel comingSoonViewModel() {
      SingletonCImpl s = singletonCImpl;
      // A new ComingSoonUseCase per view model over the one shared CmsApi.
      return new ComingSoonViewModel(s.dispatchersProvider.get(), new ComingSoonUseCase(s.cmsApiProvider.get()), s.userHandlerProvider.get());
    }

    private DevViewModel devViewModel() {
      SingletonCImpl s = singletonCImpl;
      // Gets the Environment cached at start together with the repository that stores a new
      // choice, so after a change in the dev menu the two disagree until the component is rebuilt.
      return new DevViewModel(s.environmentProvider.get(), s.dataStoreManagerProvider.get(), s.environmentRepositoryProvider.get(), new DevState());
    }

    private EasterEggViewModel easterEggViewModel() {
      SingletonCImpl s = singletonCImpl;
      // The mapper's AppState is read from the package manager afresh, and easterEggDataStore() is
      // called twice, so the mapper and the view model hold separate EasterEggDataStore objects
      // over the same DataStore.
      EasterEggUiStateMapper uiStateMapper = new EasterEggUiStateMapper(s.environmentProvider.get(), s.userHandlerProvider.get(), new AreBiometricsAvailableOnDevice(s.contextProvider.get()), AppModule.INSTANCE.provideAppState(s.contextProvider.get()), s.locationHandlerProvider.get(), s.easterEggDataStore());
      // authorizeWithGatewayUseCase() and loginRepository() build new objects here, not shared
      // with the launcher or login screens.
      return new EasterEggViewModel(s.authorizeWithGatewayUseCase(), s.loginRepository(), uiStateMapper, s.easterEggDataStore(), s.dispatchersProvider.get());
    }

    private LauncherViewModel launcherViewModel() {
      SingletonCImpl s = singletonCImpl;
      // Three CreateJwtEncodedAppStateUseCase objects are made: one inside the authorize use case
      // and one for each fetch, each with its own signer over a fresh AppState; all three share
      // the one GatewayApiService.
      VerifyGatewayPendingMessagesUseCase verifyGatewayPendingMessagesUseCase = new VerifyGatewayPendingMessagesUseCase(s.authorizeWithGatewayUseCase(), new FetchGatewayPendingMessageIdUseCase(s.createJwtEncodedAppStateUseCase(), s.gatewayApiServiceProvider.get()), new FetchGatewayPendingMessageContentUseCase(s.createJwtEncodedAppStateUseCase(), s.gatewayApiServiceProvider.get()));
      // FirstLaunchUseCase and DeeplinkHandler are the shared instances the main screen also
      // holds, and the application holds the same DeeplinkHandler.
      return new LauncherViewModel(verifyGatewayPendingMessagesUseCase, s.firstLaunchUseCaseProvider.get(), s.updateJurisdictionUseCase(), s.userHandlerProvider.get(), s.deeplinkHandlerProvider.get(), s.dispatchersProvider.get());
    }

    private LoginViewModel loginViewModel() {
      SingletonCImpl s = singletonCImpl;
      // One LoginRepository for this view model, passed to its biometric, preference, log-in and
      // mapper objects so they all work on the same repository; another LoginViewModel gets
      // another.
      LoginRepository loginRepository = s.loginRepository();
      // getRegulatoryInfoPerJurisdictionUseCase() is called twice but returns the one scoped
      // instance both times.
      return new LoginViewModel(s.biometricLoginUseCase(loginRepository), s.saveUserLoginPreferencesUseCase(loginRepository), s.loginUserUseCase(loginRepository), loginRepository, new LoginUiStateMapper(loginRepository, s.userHandlerProvider.get(), s.getRegulatoryInfoPerJurisdictionUseCase()), s.getRegulatoryInfoPerJurisdictionUseCase(), s.dispatchersProvider.get());
    }

    private OtpVerificationViewModel otpVerificationViewModel() {
      SingletonCImpl s = singletonCImpl;
      // This repository is separate from any LoginViewModel's; what the two screens share goes
      // through the singleton DataStoreManager behind LocalPersistenceDataSourceImpl.
      LoginRepository loginRepository = s.loginRepository();
      // BrandInfo is made directly from the cached Environment; LoginUserUseCaseHolder wraps a
      // log-in use case built for this view model alone.
      return new OtpVerificationViewModel(new ResendOtpCodeUseCase(loginRepository, AppModule.INSTANCE.provideBrandInfo(s.environmentProvider.get())), new LoginUserUseCaseHolder(s.loginUserUseCase(loginRepository)), s.saveUserLoginPreferencesUseCase(loginRepository), new OtpStateHolder(), s.dispatchersProvider.get());
    }

    private WebUrlsViewModel webUrlsViewModel() {
      SingletonCImpl s = singletonCImpl;
      // The balance refresh gets its own AccountBalanceRepository but the shared UserHandler,
      // SessionHandler and dispatchers.
      RefreshUserBalanceUseCase refreshUserBalanceUseCase = new RefreshUserBalanceUseCase(new AccountBalanceRepository(s.accountBalanceApiProvider.get(), s.userHandlerProvider.get()), s.userHandlerProvider.get(), s.sessionHandlerProvider.get(), s.dispatchersProvider.get());
      // SessionInfoProvider is built directly through newInstance, over the shared timer helper
      // and UserHandler.
      WebScreenStateHolder uiStateMapper = new WebScreenStateHolder(s.baseViewModelStateHandlerProvider.get(), SessionInfoProvider_Factory.newInstance(s.sessionTimerHelperProvider.get(), s.userHandlerProvider.get()), s.userHandlerProvider.get());
      // The arguments are positional, in WebUrlsViewModel's constructor order; the use cases made
      // here by method call are new for this view model, while the .get() values are shared.
      return new WebUrlsViewModel(s.affiliateDataProvider.get(), s.authValidateRepository(), s.userHandlerProvider.get(), s.sessionHandlerProvider.get(), s.environmentProvider.get(), refreshUserBalanceUseCase, s.getAndStoreSessionTimeUseCase(), s.rewardsUseCase(), s.getRegulatoryInfoPerJurisdictionUseCase(), new WebViewUseCase(s.contextProvider.get()), uiStateMapper, s.appsFlyerProvider.get(), s.deeplinkHandlerProvider.get(), s.requestAuthValidateUseCase(), s.updateJurisdictionUseCase(), s.getRealityCheckIntervalUseCase(), IsAccessibilityReaderEnabledUseCase_Factory.newInstance(s.contextProvider.get()), s.updateGeoStateUseCaseProvider.get(), s.baseViewModelStateHandlerProvider.get());
    }
  }

  private static final class ActivityRetainedCImpl extends WHGApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set up in the field initializer, so each retained component gets exactly one lifecycle, made
     * on first request and returned to every later one.
     */
    private final Factory<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider = scoped(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory::provideActivityRetainedLifecycle);

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * The application's component. The state holders every screen shares (user, session, deep
   * links, geolocation, preferences...) are single instances here; the network is the provider
   * functions of network.core over the environment chosen at start.
   */
  private static final class SingletonCImpl extends WHGApplication_HiltComponents.SingletonC {
    /**
     * An adapter of the module's factory, not scoped: every get() asks ApplicationContextModule
     * again for its context.
     */
    private final Factory<Context> contextProvider;

    private final Factory<DataStore<Preferences>> dataStoreProvider;

    private final Factory<DataStoreManager> dataStoreManagerProvider;

    private final Factory<EnvironmentRepository> environmentRepositoryProvider;

    private final Factory<Environment> environmentProvider;

    private final Factory<AppCoroutineDispatchers> dispatchersProvider;

    /**
     * Field initializers run before the constructor body, so these and the handler fields below
     * are already set when the constructor passes them on.
     */
    private final Factory<Gson> gsonProvider = scoped(NetworkProvidersKt::provideGson);

    private final Factory<OkHttpClient> okHttpClientProvider = scoped(NetworkProvidersKt::provideOkHttpClient);

    /**
     * One Retrofit per base URL; each API field below is scoped too, so Retrofit.create makes each
     * service proxy once.
     */
    private final Factory<Retrofit> platformRetrofitProvider;

    private final Factory<Retrofit> cmsRetrofitProvider;

    private final Factory<Retrofit> geoRetrofitProvider;

    private final Factory<Retrofit> gatewayRetrofitProvider;

    /**
     * The field decides which base URL its calls go to: the eight platform services share one
     * Retrofit, and CMS, geolocation and gateway have one each.
     */
    private final Factory<LoginApi> loginApiProvider;

    private final Factory<AuthValidateApi> authValidateApiProvider;

    private final Factory<RealityCheckApi> realityCheckApiProvider;

    private final Factory<InteractionsApi> interactionsApiProvider;

    private final Factory<MessagesApi> messagesApiProvider;

    private final Factory<AccountAdministrationApi> accountAdministrationApiProvider;

    private final Factory<AccountBalanceApi> accountBalanceApiProvider;

    private final Factory<RewardsApi> rewardsApiProvider;

    private final Factory<CmsApi> cmsApiProvider;

    private final Factory<GeoComplyApi> geoComplyApiProvider;

    private final Factory<GatewayApiService> gatewayApiServiceProvider;

    /**
     * Unlike most fields here, not scoped: every get() yields a separate AppsFlyer from
     * AppsFlyer_Factory.
     */
    private final Factory<AppsFlyer> appsFlyerProvider;

    private final Factory<AppsFlyerKey> appsFlyerKeyProvider;

    private final Factory<AffiliateData> affiliateDataProvider;

    /**
     * A single SessionHandler; every object in this component built with a SessionHandler gets
     * this same one.
     */
    private final Factory<SessionHandler> sessionHandlerProvider = scoped(SessionHandler_Factory.create());

    private final Factory<UserHandler> userHandlerProvider;

    /**
     * One DeeplinkHandler over a DeeplinkMapper from its factory; the application, main screen,
     * launcher and web screen hold this same object.
     */
    private final Factory<DeeplinkHandler> deeplinkHandlerProvider = scoped(DeeplinkHandler_Factory.create(DeeplinkMapper_Factory.create()));

    /**
     * Shared by MainScreenViewModel and WebUrlsViewModel; the latter receives it twice, directly
     * and inside its WebScreenStateHolder.
     */
    private final Factory<BaseViewModelStateHandler> baseViewModelStateHandlerProvider = scoped(BaseViewModelStateHandler_Factory.create());

    private final Factory<LocationHandler> locationHandlerProvider = scoped(LocationHandler_Factory.create());

    /**
     * Shared by MainScreenViewModel, its NetworkMonitorHandler and UI-state mapper,
     * WebUrlsViewModel and VelveTecMonitor, so all of them see one geolocation-state object.
     */
    private final Factory<UpdateGeoStateUseCase> updateGeoStateUseCaseProvider;

    /**
     * One monitor, built when the application is injected; ProcessLifecycleListener and
     * MainScreenViewModel share it.
     */
    private final Factory<VelveTecMonitor> velveTecMonitorProvider;

    private final Factory<FirstLaunchUseCase> firstLaunchUseCaseProvider;

    private final Factory<SessionTimerHelper> sessionTimerHelperProvider;

    private final Factory<LoadMainMenuItemsUseCase> loadMainMenuItemsUseCaseProvider;

    /**
     * Scoped, unlike the other use cases: the private methods of the same name return these shared
     * instances instead of new ones.
     */
    private final Factory<GetRegulatoryInfoPerJurisdictionUseCase> getRegulatoryInfoPerJurisdictionUseCaseProvider;

    private final Factory<LoadOnBoardingPagesUseCase> loadOnBoardingPagesUseCaseProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      // Assignment order counts: a field read by simple name must be assigned above its use, which
      // javac checks; this::velveTecMonitor escapes that check but runs only on get(), and nothing
      // calls get() before the constructor ends.
      this.contextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModule)::get;
      // The DataStore is created only on the first get(); the same instance backs DataStoreManager
      // and every EasterEggDataStore.
      this.dataStoreProvider = scoped(() -> AppModule.INSTANCE.provideDataStore(contextProvider.get()));
      // The default environment name comes through a method reference, so DataStoreManager_Factory
      // gets a new EnvironmentName whenever it asks.
      this.dataStoreManagerProvider = scoped(DataStoreManager_Factory.create(dataStoreProvider, AppModule.INSTANCE::provideDefaultEnvironmentName));
      this.environmentRepositoryProvider = scoped(() -> AppModule.INSTANCE.provideEnvironmentRepository(contextProvider.get(), dataStoreManagerProvider.get()));
      // The first get() runs the chain: environment repository, then DataStoreManager, then
      // DataStore, each built and cached on the way; the Environment is fixed from then on.
      this.environmentProvider = scoped(() -> AppModule.INSTANCE.provideEnvironment(environmentRepositoryProvider.get()));
      this.dispatchersProvider = scoped(AppModule.INSTANCE::provideDispatchers);
      // Each Retrofit is built on first use of any API on its base URL; all four share one
      // OkHttpClient and one Gson.
      this.platformRetrofitProvider = scoped(() -> NetworkProvidersKt.providePlatformRetrofit(environmentProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
      this.cmsRetrofitProvider = scoped(() -> NetworkProvidersKt.provideCmsRetrofit(environmentProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
      this.geoRetrofitProvider = scoped(() -> NetworkProvidersKt.provideGeoRetrofit(environmentProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
      this.gatewayRetrofitProvider = scoped(() -> NetworkProvidersKt.provideGatewayRetrofit(environmentProvider.get(), okHttpClientProvider.get(), gsonProvider.get()));
      // platformRetrofitProvider.get() in each lambda returns the same cached Retrofit, so the
      // eight platform services sit on one client.
      this.loginApiProvider = scoped(() -> platformRetrofitProvider.get().create(LoginApi.class));
      this.authValidateApiProvider = scoped(() -> platformRetrofitProvider.get().create(AuthValidateApi.class));
      this.realityCheckApiProvider = scoped(() -> platformRetrofitProvider.get().create(RealityCheckApi.class));
      this.interactionsApiProvider = scoped(() -> platformRetrofitProvider.get().create(InteractionsApi.class));
      this.messagesApiProvider = scoped(() -> platformRetrofitProvider.get().create(MessagesApi.class));
      this.accountAdministrationApiProvider = scoped(() -> platformRetrofitProvider.get().create(AccountAdministrationApi.class));
      this.accountBalanceApiProvider = scoped(() -> platformRetrofitProvider.get().create(AccountBalanceApi.class));
      this.rewardsApiProvider = scoped(() -> platformRetrofitProvider.get().create(RewardsApi.class));
      this.cmsApiProvider = scoped(() -> cmsRetrofitProvider.get().create(CmsApi.class));
      this.geoComplyApiProvider = scoped(() -> geoRetrofitProvider.get().create(GeoComplyApi.class));
      this.gatewayApiServiceProvider = scoped(() -> gatewayRetrofitProvider.get().create(GatewayApiService.class));
      this.appsFlyerProvider = AppsFlyer_Factory.create(contextProvider);
      this.appsFlyerKeyProvider = scoped(() -> AppModule.INSTANCE.provideAppsFlyerKey(contextProvider.get()));
      this.affiliateDataProvider = scoped(() -> AppModule.INSTANCE.provideAffiliateData(environmentProvider.get()));
      // The tracker provider builds a new AnalyticsTracker with its own AppsFlyer from the
      // provider that is not scoped, each time it is asked; UserHandler also gets
      // appsFlyerProvider itself, so any AppsFlyer it draws is another object.
      this.userHandlerProvider = scoped(UserHandler_Factory.create(sessionHandlerProvider, () -> new AnalyticsTracker(appsFlyerProvider.get()), appsFlyerProvider, environmentProvider));
      this.updateGeoStateUseCaseProvider = scoped(() -> new UpdateGeoStateUseCase(dispatchersProvider.get()));
      // this::velveTecMonitor reads its fields only when first asked, after construction has
      // finished.
      this.velveTecMonitorProvider = scoped(this::velveTecMonitor);
      // One FirstLaunchUseCase with its own AdvertisingIdFetcher, separate from the fetchers made
      // per log-in use case.
      this.firstLaunchUseCaseProvider = scoped(() -> new FirstLaunchUseCase(dataStoreManagerProvider.get(), new AdvertisingIdFetcher(contextProvider.get())));
      // The timer helper is shared by the main screen, the drawer, the game header and the web
      // screen, so all of them read one helper.
      this.sessionTimerHelperProvider = scoped(SessionTimerHelper_Factory.create(sessionHandlerProvider, TimeFormatter_Factory.create(), dispatchersProvider));
      // ResourceProviderImpl_Factory's get() is passed as a method reference, so the menu loader
      // receives a resource-provider factory, not scoped, over the application context.
      this.loadMainMenuItemsUseCaseProvider = scoped(LoadMainMenuItemsUseCase_Factory.create(ResourceProviderImpl_Factory.create(contextProvider)::get, affiliateDataProvider, environmentProvider));
      this.getRegulatoryInfoPerJurisdictionUseCaseProvider = scoped(() -> new GetRegulatoryInfoPerJurisdictionUseCase(cmsApiProvider.get()));
      this.loadOnBoardingPagesUseCaseProvider = scoped(() -> new LoadOnBoardingPagesUseCase(cmsApiProvider.get(), dispatchersProvider.get()));
    }

    @Override
    public void injectWHGApplication(WHGApplication whgApplication) {
      // Order of first use: injectEnvironment's get() already builds DataStore, DataStoreManager
      // and EnvironmentRepository, so the later injections of those two get the same cached
      // objects.
      WHGApplication_MembersInjector.injectEnvironment(whgApplication, environmentProvider.get());
      WHGApplication_MembersInjector.injectAppsFlyerKey(whgApplication, appsFlyerKeyProvider.get());
      WHGApplication_MembersInjector.injectAppsFlyer(whgApplication, appsFlyerProvider.get());
      WHGApplication_MembersInjector.injectDataStoreManager(whgApplication, dataStoreManagerProvider.get());
      WHGApplication_MembersInjector.injectDeeplinkHandler(whgApplication, deeplinkHandlerProvider.get());
      // A new use case on each injection, over the shared UserHandler.
      WHGApplication_MembersInjector.injectUpdateBrazeUserIdBasedOnAuthChangesUseCase(whgApplication, new UpdateBrazeUserIdBasedOnAuthChangesUseCase(contextProvider.get(), userHandlerProvider.get()));
      // The first get() of the monitor builds, through its arguments, the geolocation, platform
      // and CMS services with their Retrofits, so injecting the application already sets up every
      // base URL but the gateway's.
      WHGApplication_MembersInjector.injectProcessLifecycleListener(whgApplication, ProcessLifecycleListener_Factory.newInstance(velveTecMonitorProvider.get()));
      WHGApplication_MembersInjector.injectEnvironmentRepository(whgApplication, environmentRepositoryProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per request; each retained component it builds gets its own lifecycle but
      // shares this singleton component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A service component holds no bindings, so each request gets a new, empty builder.
      return new ServiceCBuilder();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No flag is bound, so Hilt reads the set as empty and keeps its default for fragment
      // contexts.
      return Collections.emptySet();
    }

    private AuthValidateRepository authValidateRepository() {
      // A new repository on each call over the one AuthValidateApi; several use cases below build
      // their own.
      return new AuthValidateRepository(authValidateApiProvider.get());
    }

    private CheckForSessionInteractionsUseCase checkForSessionInteractionsUseCase() {
      // New on each call; SetInteractionAcknowledgedUseCase receives it through
      // s::checkForSessionInteractionsUseCase, so it gets a new one per get().
      return new CheckForSessionInteractionsUseCase(sessionHandlerProvider.get(), interactionsApiProvider.get());
    }

    private CheckForSessionMessagesUseCase checkForSessionMessagesUseCase() {
      return new CheckForSessionMessagesUseCase(messagesApiProvider.get(), sessionHandlerProvider.get());
    }

    private RequestAuthValidateUseCase requestAuthValidateUseCase() {
      // Builds a new tree each call: its own repository and interaction and message checks, with
      // the shared session, user and dispatchers.
      return new RequestAuthValidateUseCase(sessionHandlerProvider.get(), authValidateRepository(), checkForSessionInteractionsUseCase(), checkForSessionMessagesUseCase(), userHandlerProvider.get(), dispatchersProvider.get());
    }

    private GetRealityCheckIntervalUseCase getRealityCheckIntervalUseCase() {
      return new GetRealityCheckIntervalUseCase(accountAdministrationApiProvider.get(), sessionHandlerProvider.get(), dispatchersProvider.get());
    }

    private GetRealityCheckWinLossUseCase getRealityCheckWinLossUseCase() {
      // The reality-check repository is new per use case; only the API and session come shared.
      return new GetRealityCheckWinLossUseCase(sessionHandlerProvider.get(), new RealityCheckRepository(realityCheckApiProvider.get()), dispatchersProvider.get());
    }

    private GetRegulatoryInfoPerJurisdictionUseCase getRegulatoryInfoPerJurisdictionUseCase() {
      // Despite the method form, returns the shared scoped instance, as
      // loadOnBoardingPagesUseCase() does.
      return getRegulatoryInfoPerJurisdictionUseCaseProvider.get();
    }

    private UpdateJurisdictionUseCase updateJurisdictionUseCase() {
      // A new BrandInfo from the cached Environment each time, equal in value to every other.
      return new UpdateJurisdictionUseCase(AppModule.INSTANCE.provideBrandInfo(environmentProvider.get()), authValidateRepository(), getRegulatoryInfoPerJurisdictionUseCase(), userHandlerProvider.get(), sessionHandlerProvider.get());
    }

    private LoadOnBoardingPagesUseCase loadOnBoardingPagesUseCase() {
      return loadOnBoardingPagesUseCaseProvider.get();
    }

    private GetAndStoreSessionTimeUseCase getAndStoreSessionTimeUseCase() {
      // Built anew for each caller: WebUrlsViewModel and each log-in use case get separate
      // instances.
      return new GetAndStoreSessionTimeUseCase(authValidateRepository(), sessionHandlerProvider.get(), dispatchersProvider.get());
    }

    private RewardsUseCase rewardsUseCase() {
      // New on each call, with its own RewardsRepository; the rewards service itself is shared.
      return new RewardsUseCase(userHandlerProvider.get(), sessionHandlerProvider.get(), new RewardsRepository(rewardsApiProvider.get()), environmentProvider.get(), dispatchersProvider.get());
    }

    private EasterEggDataStore easterEggDataStore() {
      // Every call wraps the same DataStore in a new EasterEggDataStore.
      return new EasterEggDataStore(dataStoreProvider.get());
    }

    private LoginRepository loginRepository() {
      // Local persistence goes to the shared DataStoreManager; only the wrapper and the repository
      // are new.
      return new LoginRepository(new LocalPersistenceDataSourceImpl(dataStoreManagerProvider.get()), loginApiProvider.get());
    }

    private LoginUserUseCase loginUserUseCase(LoginRepository loginRepository) {
      // Log-in and biometric log-in take the same eleven arguments in the same order; each call
      // builds its own rewards, session-time, interaction, message, jurisdiction and reality-check
      // use cases around the given repository.
      return new LoginUserUseCase(loginRepository, userHandlerProvider.get(), sessionHandlerProvider.get(), AppModule.INSTANCE.provideBrandInfo(environmentProvider.get()), rewardsUseCase(), getAndStoreSessionTimeUseCase(), checkForSessionInteractionsUseCase(), checkForSessionMessagesUseCase(), new AdvertisingIdFetcher(contextProvider.get()), updateJurisdictionUseCase(), getRealityCheckIntervalUseCase());
    }

    private BiometricLoginUseCase biometricLoginUseCase(LoginRepository loginRepository) {
      return new BiometricLoginUseCase(loginRepository, userHandlerProvider.get(), sessionHandlerProvider.get(), AppModule.INSTANCE.provideBrandInfo(environmentProvider.get()), rewardsUseCase(), getAndStoreSessionTimeUseCase(), checkForSessionInteractionsUseCase(), checkForSessionMessagesUseCase(), new AdvertisingIdFetcher(contextProvider.get()), updateJurisdictionUseCase(), getRealityCheckIntervalUseCase());
    }

    private SaveUserLoginPreferencesUseCase saveUserLoginPreferencesUseCase(LoginRepository loginRepository) {
      // Three wrappers, all around the one repository the view model passed in.
      return new SaveUserLoginPreferencesUseCase(new UpdateUsernameStorageUseCase(loginRepository), new LoginRepositoryProvider(loginRepository), new LoginRepositoryHolder(loginRepository));
    }

    private CreateJwtEncodedAppStateUseCase createJwtEncodedAppStateUseCase() {
      // Reads the gateway secret from the cached Environment and a fresh AppState on every call,
      // so each signer is new but signs with the same secret until the component is rebuilt.
      return new CreateJwtEncodedAppStateUseCase(new AppStateSigner(AppModule.INSTANCE.provideAppState(contextProvider.get()), environmentProvider.get().getGatewaySecret(), AndroidBase64Coder.INSTANCE));
    }

    private AuthorizeWithGatewayUseCase authorizeWithGatewayUseCase() {
      // A new authorizer each time, with its own JWT use case, over the shared GatewayApiService
      // and Environment.
      return new AuthorizeWithGatewayUseCase(createJwtEncodedAppStateUseCase(), gatewayApiServiceProvider.get(), environmentProvider.get());
    }

    private VelveTecMonitor velveTecMonitor() {
      // UserHandlerHolder wraps the same UserHandler passed first; the repository, use cases and
      // DateCalculationHelper are new, made once because this method runs only through the scoped
      // velveTecMonitorProvider.
      return new VelveTecMonitor(userHandlerProvider.get(), sessionHandlerProvider.get(), dataStoreManagerProvider.get(), new VelveTecRepository(geoComplyApiProvider.get(), dataStoreManagerProvider.get()), authValidateRepository(), new DateCalculationHelper(), locationHandlerProvider.get(), getRegulatoryInfoPerJurisdictionUseCase(), requestAuthValidateUseCase(), getRealityCheckIntervalUseCase(), new UserHandlerHolder(userHandlerProvider.get()), updateGeoStateUseCaseProvider.get(), dispatchersProvider.get(), contextProvider.get());
    }
  }
}
