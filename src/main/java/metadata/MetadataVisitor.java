/*
 * Abstract visitor over type metadata. Subclasses create type parameters and members by integer id
 * and resolve types and bounds, while flush and getRootNode walk the parent chain.
 */
package metadata;

import kotlinx.metadata.KmVariance;

/**
 * Visitor for type metadata parsing.
 */
public abstract class MetadataVisitor {
    public final MetadataVisitor parent;

    /**
     * The flags argument is not stored, and parent is set to null here.
     */
    public MetadataVisitor(int flags) {
        this.parent = null;
    }

    /**
     * Forwards up the parent chain; with a null parent it returns at once.
     */
    public final void flush() {
        if (parent != null) {
            parent.flush();
        }
    }

    public abstract void finish();

    public abstract TypeVisitor visitType(TypeName typeName);

    public abstract TypeRef getTypeParameter(int id);

    public abstract TypeRef getUpperBound(int id);

    public abstract TypeParameter createTypeParameter(
            int id, String name, int upperBoundId, KmVariance variance);

    public abstract Part createMember(int id, String name);

    public final Node getRootNode() {
        return parent != null ? parent.getRootNode() : null;
    }
}
