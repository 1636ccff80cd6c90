package u6;

import org.objenesis.instantiator.ObjectInstantiator;

/**
 * Objenesis' ObjectInstantiator under the name the instantiators implement: b() is its newInstance().
 */
public interface a_2<T> extends ObjectInstantiator<T> {
    T b();

    @Override
    default T newInstance() {
        return b();
    }
}
