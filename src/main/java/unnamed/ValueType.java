/*
 * Lists the kinds a stored value can take, with VALUETYPE_NOT_SET for a value whose kind is unset.
 */
package unnamed;

public enum ValueType {
    NULL_VALUE,
    BOOLEAN_VALUE,
    INTEGER_VALUE,
    DOUBLE_VALUE,
    TIMESTAMP_VALUE,
    STRING_VALUE,
    BYTES_VALUE,
    REFERENCE_VALUE,
    GEO_POINT_VALUE,
    ARRAY_VALUE,
    MAP_VALUE,
    FIELD_REFERENCE_VALUE,
    FUNCTION_VALUE,
    PIPELINE_VALUE,
    VALUETYPE_NOT_SET
}
