/*
 * Lists the consistency selector cases, with a final value meaning no selector is set.
 */
package unnamed;

public enum ConsistencyMode {
    TRANSACTION,
    READ_TIME,
    CONSISTENCYSELECTOR_NOT_SET
}
