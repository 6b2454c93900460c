/*
 * Subinterface of StreamEventBase that adds no members of its own.
 */
package unnamed;

public interface StreamEventSink extends StreamEventBase {
}
