package j3;

/** Hilt's GeneratedComponent under the R8 name the generated files use. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
