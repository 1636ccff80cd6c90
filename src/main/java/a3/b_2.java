package a3;

/** Hilt's ActivityRetainedComponent under the R8 name the generated files use. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
