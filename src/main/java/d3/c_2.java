package d3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** Hilt's HiltViewModelFactory entry point under the R8 names the generated files use. */
public final class c_2 {
  private c_2() {
  }

  public interface b_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }
}
