package a3;

/** Hilt's ViewWithFragmentComponent under the R8 name the generated files use. */
public interface g_2 extends dagger.hilt.android.components.ViewWithFragmentComponent {
}
