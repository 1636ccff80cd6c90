package e3;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Hilt's ApplicationContextModule (a final class) under the R8 name the generated files use. */
public final class a_2 {
  public final ApplicationContextModule module;

  public a_2(Context applicationContext) {
    module = new ApplicationContextModule(applicationContext);
  }
}
