package metadata;

/**
 * A type resolved in the type metadata structure (Node.resolveType).
 */
public interface TypeNode {
}
