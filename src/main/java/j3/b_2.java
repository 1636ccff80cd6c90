package j3;

/** Hilt's GeneratedComponentManagerHolder under the R8 name the generated files use. */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManagerHolder {
}
