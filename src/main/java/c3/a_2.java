package c3;

/** Hilt's ActivityComponentBuilder under the R8 name the generated files use. */
public interface a_2 extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
