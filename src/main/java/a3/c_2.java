package a3;

/** Hilt's FragmentComponent under the R8 name the generated files use. */
public interface c_2 extends dagger.hilt.android.components.FragmentComponent {
}
