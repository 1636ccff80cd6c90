package dagger.hilt.android.internal.managers;

/** ActivityComponentManager's entry point under the R8 names the generated files use. */
public final class a_2 {
  private a_2() {
  }

  public interface a_3 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
  }
}
