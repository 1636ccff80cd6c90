package a3;

/** Hilt's ServiceComponent under the R8 name the generated files use. */
public interface d_2 extends dagger.hilt.android.components.ServiceComponent {
}
