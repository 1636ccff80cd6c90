package c3;

/** Hilt's FragmentComponentBuilder under the R8 name the generated files use. */
public interface c_2 extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
