package c3;

/** Hilt's ViewModelComponentBuilder under the R8 name the generated files use. */
public interface f_2 extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
