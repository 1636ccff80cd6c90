/*
 * PrivilegedAction that marks the held reflective object accessible and returns it; the Byte Buddy
 * plugin annotation generates equals and hashCode from that field.
 */
package security;

import java.lang.reflect.AccessibleObject;
import java.security.PrivilegedAction;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

@HashCodeAndEqualsPlugin.Enhance
public final class AccessibleSetter<T extends AccessibleObject> implements PrivilegedAction<T> {

    public final T accessible;

    public AccessibleSetter(T accessible) {
        this.accessible = accessible;
    }

    @Override
    public T run() {
        accessible.setAccessible(true);
        return accessible;
    }

}
