/*
 * PrivilegedAction that reads one system property by key, returning null when it is unset;
 * equality is generated from the key by the Byte Buddy plugin.
 */
package security;

import java.security.PrivilegedAction;

import net.bytebuddy.build.HashCodeAndEqualsPlugin;

@HashCodeAndEqualsPlugin.Enhance
public final class SystemPropertyAction implements PrivilegedAction<String> {

    public final String key;

    public SystemPropertyAction(String key) {
        this.key = key;
    }

    @Override
    public String run() {
        return System.getProperty(key);
    }

}
