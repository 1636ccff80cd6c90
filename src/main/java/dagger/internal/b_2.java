package dagger.internal;

/** Dagger's Preconditions under the R8 names the generated files use. */
public final class b_2 {
  private b_2() {
  }

  public static <T> T b(T reference) {
    return Preconditions.checkNotNullFromProvides(reference);
  }
}
