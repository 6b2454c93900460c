/*
 * Lists the four document kinds a value can take.
 */
package unnamed;

public enum DocumentKind {
    NO_DOCUMENT,
    DOCUMENT,
    UNKNOWN_DOCUMENT,
    DOCUMENTTYPE_NOT_SET
}
