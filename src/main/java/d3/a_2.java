package d3;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories under the R8 names the generated files use. */
public final class a_2 {
  private a_2() {
  }

  public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getActivityFactory(activity, delegate);
  }

  public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
  }
}
