package y2;

/** Dagger's MembersInjector under the R8 name the generated files use. */
public interface a_2<T> extends dagger.MembersInjector<T> {
}
