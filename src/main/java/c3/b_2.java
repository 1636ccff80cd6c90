package c3;

/** Hilt's ActivityRetainedComponentBuilder under the R8 name the generated files use. */
public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
