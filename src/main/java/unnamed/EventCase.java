/*
 * Declares five constants; the enum carries no fields or behaviour.
 */
package unnamed;

public enum EventCase {
    EVENT_TYPE,
    DISMISS_TYPE,
    RENDER_ERROR_REASON,
    FETCH_ERROR_REASON,
    EVENT_NOT_SET
}
