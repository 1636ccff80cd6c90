package metadata;

/**
 * The name of a type in type metadata.
 */
public interface TypeName {
}
