package e4;

/** Dagger's Factory (a javax.inject.Provider) under the R8 name the generated files use. */
public interface a_2<T> extends dagger.internal.Factory<T> {
}
