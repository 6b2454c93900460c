// Stand-in for a renamed internal of gRPC: a channel's connectivity state.
package unnamed;

public enum ConnectionState { CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN }
