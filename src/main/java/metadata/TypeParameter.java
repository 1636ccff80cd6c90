package metadata;

/**
 * A type parameter read from type metadata, with its id, name, upper bound and variance.
 */
public interface TypeParameter {
}
