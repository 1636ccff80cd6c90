package c3;

/** Hilt's ServiceComponentBuilder under the R8 name the generated files use. */
public interface d_2 extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
