package a3;

/** Hilt's ViewModelComponent under the R8 name the generated files use. */
public interface f_2 extends dagger.hilt.android.components.ViewModelComponent {
}
