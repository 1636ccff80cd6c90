package com.zaldatra.presentation.core;

import a3.b_2;
import a3.c_2;
import a3.e_2;
import a3.f_2;
import a3.g_2;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaldatra.presentation.launcher.LauncherActivity;
import com.zaldatra.presentation.launcher.LauncherActivityInjector;

import d3.d_2;

import j3.a_2;

import java.util.Map;
import java.util.Set;

/**
 * This class only holds nested types, and its private constructor keeps it from being
 * instantiated.
 */
public final class WHGApplication_HiltComponents {
  private WHGApplication_HiltComponents() {
  }

  /**
   * Each bind declares the c3 supertype that the matching nested Builder extends, so that
   * supertype can be requested in place of the concrete builder.
   */
  public interface ServiceCBuilderModule {
    c3.d_2 bind(ServiceC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    c3.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    c3.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    c3.a_2 bind(ActivityC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    c3.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    c3.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    c3.e_2 bind(ViewC.Builder builder);
  }

  public static abstract class ServiceC implements a3.d_2, a_2 {
    public interface Builder extends c3.d_2 {
      a3.d_2 build();

      c3.d_2 service(Service service);
    }
  }

  /**
   * Gives out the builder for ActivityC, so activity components sit below the retained one.
   */
  public static abstract class ActivityRetainedC implements b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, a_2 {
    @Override
    public abstract c3.a_2 activityComponentBuilder();

    @Override
    public abstract dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle();

    public interface Builder extends c3.b_2 {
      @Override
      b_2 build();
    }
  }

  /**
   * Gives out ViewModel providers by String key, and its builder takes the SavedStateHandle before
   * build.
   */
  public static abstract class ViewModelC implements f_2, d3.c_2.b_2, a_2 {
    @Override
    public abstract Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    public interface Builder extends c3.f_2 {
      @Override
      f_2 build();

      @Override
      c3.f_2 savedStateHandle(SavedStateHandle handle);
    }
  }

  /**
   * Injects both MainActivity and LauncherActivity, and gives out the builders for FragmentC and
   * ViewC.
   */
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, LauncherActivityInjector, a3.a_2, d3.a_2.a_3, d_2, a_2 {
    @Override
    public abstract Set<String> getViewModelKeys();

    @Override
    public abstract c3.f_2 getViewModelComponentBuilder();

    @Override
    public abstract void injectLauncherActivity(LauncherActivity launcherActivity);

    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract c3.c_2 fragmentComponentBuilder();

    public abstract c3.e_2 viewComponentBuilder();

    public interface Builder extends c3.a_2 {
      @Override
      c3.a_2 activity(Activity activity);

      @Override
      a3.a_2 build();
    }
  }

  /**
   * ViewWithFragmentC is built from here, while ViewC's builder comes from ActivityC.
   */
  public static abstract class FragmentC implements c_2, a_2 {
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract c3.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends c3.c_2 {
      c_2 build();

      c3.c_2 fragment(Fragment fragment);
    }
  }

  public static abstract class ViewWithFragmentC implements g_2, a_2 {
    public interface Builder extends c3.g_2 {
      g_2 build();

      c3.g_2 view(View view);
    }
  }

  public static abstract class ViewC implements e_2, a_2 {
    public interface Builder extends c3.e_2 {
      e_2 build();

      c3.e_2 view(View view);
    }
  }

  /**
   * SingletonC is the root: it injects the application and gives out the retained-activity and
   * service builders.
   */
  public static abstract class SingletonC implements WHGApplication_GeneratedInjector, dagger.hilt.android.internal.managers.c_2.a_2, a_2 {
    @Override
    public abstract c3.b_2 retainedComponentBuilder();

    public abstract c3.d_2 serviceComponentBuilder();

    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
