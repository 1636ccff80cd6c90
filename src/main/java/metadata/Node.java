/*
 * Abstract metadata node whose subclasses resolve types and members, while getRootNode walks the
 * parent chain.
 */
package metadata;

/**
 * Represents a node in the type metadata structure.
 */
public abstract class Node {
    public final Node parent;

    public Node(int flags) {
        this.parent = null;
    }

    public abstract void reset();

    public abstract TypeNode resolveType(TypeName typeName);

    public abstract Part resolveMember(int id, String name);

    /**
     * Returns null whenever parent is null.
     */
    public final Node getRootNode() {
        return parent != null ? parent.getRootNode() : null;
    }
}
