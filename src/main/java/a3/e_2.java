package a3;

/** Hilt's ViewComponent under the R8 name the generated files use. */
public interface e_2 extends dagger.hilt.android.components.ViewComponent {
}
