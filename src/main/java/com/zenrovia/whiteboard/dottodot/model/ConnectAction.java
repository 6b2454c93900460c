/*
 * Event recording a connection from one dot id to another. The base TypedEvent receives the
 * "connect" type string and the timestamp.
 */
package com.zenrovia.whiteboard.dottodot.model;

import unnamed.TypedEvent;

public class ConnectAction extends TypedEvent {
    public static final String TYPE_CONNECT = "connect";

    private final int fromDotId;
    private final int toDotId;

    public ConnectAction(long timestamp, int fromDotId, int toDotId) {
        super(TYPE_CONNECT, timestamp);
        this.fromDotId = fromDotId;
        this.toDotId = toDotId;
    }

    public int getFromDotId() {
        return fromDotId;
    }

    public int getToDotId() {
        return toDotId;
    }
}
