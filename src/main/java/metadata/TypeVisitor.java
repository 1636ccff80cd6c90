package metadata;

/**
 * Visits one type met while reading type metadata (MetadataVisitor.visitType).
 */
public interface TypeVisitor {
}
