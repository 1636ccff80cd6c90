/*
 * Groups the abstract component types and their builders for a Hilt hierarchy rooted at
 * SingletonC. Each parent component hands out builders for its children: SingletonC gives the
 * retained and service builders, ActivityRetainedC gives the activity builder, ActivityC gives the
 * fragment, view and view-model builders, and FragmentC gives the view-with-fragment builder.
 * Every builder except ActivityRetainedC's takes the Android object or SavedStateHandle its
 * component is built around, then build returns the component. The builder modules at the top bind
 * each nested Builder to its library builder type.
 */
package com.zaldatra.presentation.core;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaldatra.presentation.launcher.LauncherActivity;
import com.zaldatra.presentation.launcher.LauncherActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class WHGApplication_HiltComponents {
  /**
   * The private constructor keeps this class a namespace only, so only its nested types are used.
   */
  private WHGApplication_HiltComponents() {
  }

  /**
   * Each bind declares the Hilt builder supertype that the matching nested Builder extends, so that
   * supertype can be requested in place of the concrete builder.
   */
  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Service-level component, reached through SingletonC.serviceComponentBuilder. Its builder takes
   * the Service through service, then build returns the ServiceComponent.
   */
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Sits between SingletonC and ActivityC. Through the entry-point interfaces it implements, it
   * exposes the builder for activity components and the ActivityRetainedLifecycle. Its builder
   * takes no Android object, only build.
   */
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();

    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * View-model component, built from a SavedStateHandle. getHiltViewModelMap maps a string key to
   * a Provider of ViewModel, so looking up a view model's key yields a provider that creates it.
   */
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
    }
  }

  /**
   * Activity component that also injects MainActivity and LauncherActivity, because it implements
   * both injector interfaces. getViewModelKeys and getViewModelComponentBuilder feed the
   * view-model factory: the key set tells which view models this graph supplies, and the builder
   * creates the ViewModelC holding their providers.
   */
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, LauncherActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    @Override
    public abstract Set<String> getViewModelKeys();

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract void injectLauncherActivity(LauncherActivity launcherActivity);

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Child builders declared here let fragment and view components be created beneath this
     * activity component.
     */
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    public abstract ViewComponentBuilder viewComponentBuilder();

    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Fragment component with its own InternalFactoryFactory, so fragments get a view-model factory
   * of their own. It also hands out the builder for views tied to a fragment.
   */
  public static abstract class FragmentC implements FragmentComponent, GeneratedComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Built around a View beneath FragmentC. ViewC, by contrast, is reached from ActivityC.
   */
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * View component created beneath ActivityC through viewComponentBuilder. Its builder takes the
   * View before build.
   */
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * Root of the hierarchy. It injects WHGApplication through WHGApplication_GeneratedInjector and
   * hands out the retained and service builders. getDisableFragmentGetContextFix returns the set
   * of Boolean flags bound in this graph.
   */
  public static abstract class SingletonC implements WHGApplication_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
