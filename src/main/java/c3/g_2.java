package c3;

/** Hilt's ViewWithFragmentComponentBuilder under the R8 name the generated files use. */
public interface g_2 extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
}
