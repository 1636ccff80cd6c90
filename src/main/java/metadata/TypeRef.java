package metadata;

/**
 * A reference to a type in type metadata, by id or position.
 */
public interface TypeRef {
}
