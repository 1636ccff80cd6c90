/*
 * Abstract type part that subclasses query by flags.
 */
package metadata;

/**
 * Represents a type part in metadata.
 */
public abstract class Part {
    public final Part parent;

    public Part(int flags) {
        this.parent = null;
    }

    public abstract void reset();

    public abstract TypeRef getTypeAt(int flags);

    /**
     * Overridable lookup that defers to the parent and returns null without one.
     */
    public TypeRef findTypeAt(int flags) {
        return parent != null ? parent.findTypeAt(flags) : null;
    }

}
