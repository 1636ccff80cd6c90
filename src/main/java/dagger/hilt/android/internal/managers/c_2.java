package dagger.hilt.android.internal.managers;

/** ActivityRetainedComponentManager's entry points under the R8 names the generated files use. */
public final class c_2 {
  private c_2() {
  }

  public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
  }

  public interface c_3 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
  }
}
