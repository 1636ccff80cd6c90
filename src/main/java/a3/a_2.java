package a3;

/** Hilt's ActivityComponent under the R8 name the generated files use. */
public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
