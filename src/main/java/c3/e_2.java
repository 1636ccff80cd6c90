package c3;

/** Hilt's ViewComponentBuilder under the R8 name the generated files use. */
public interface e_2 extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
}
