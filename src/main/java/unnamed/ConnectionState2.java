/*
 * Five connection stages, declared in order from disconnected through getting a token, connecting
 * and authenticating to connected.
 */
package unnamed;

public enum ConnectionState2 { Disconnected, GettingToken, Connecting, Authenticating, Connected }
