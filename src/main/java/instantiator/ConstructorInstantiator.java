/*
 * Objenesis instantiator that looks up the constructor once, when it is built, and reuses it for
 * every newInstance call.
 */
package instantiator;

import java.lang.reflect.Constructor;

import org.objenesis.ObjenesisException;

import org.objenesis.instantiator.ObjectInstantiator;

/**
 * Creates instances by invoking the type's declared no-argument constructor, made accessible first.
 */
@SuppressWarnings({"unchecked"})
public final class ConstructorInstantiator<T> implements ObjectInstantiator<Object> {

    public final Constructor<Object> constructor;

    public ConstructorInstantiator(Class<T> type) {
        // A class without a no-argument constructor fails here with NoSuchMethodException, wrapped
        // in ObjenesisException, rather than on the first newInstance.
        try {
            constructor = (Constructor<Object>) type.getDeclaredConstructor();
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }

        if (constructor != null) {
            constructor.setAccessible(true);
        }
    }

    @Override
    public Object newInstance() {
        // Any failure, including an exception thrown inside the constructor body, is rethrown as
        // ObjenesisException.
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }

}
