/*
 * Describes one collaborative drawing action as a bean: who made it, its type, a string payload
 * and a server timestamp. The type is expected to be one of the five TYPE_ constants, though
 * nothing here enforces that. @Keep stops code shrinking from removing or renaming the class.
 */
package com.zenrovia.whiteboard.model;

import androidx.annotation.Keep;

@Keep
public class CollabAction {
    public static final String TYPE_STROKE_START = "stroke_start";
    public static final String TYPE_STROKE_MOVE  = "stroke_move";
    public static final String TYPE_STROKE_END   = "stroke_end";
    public static final String TYPE_ERASE        = "erase";
    public static final String TYPE_LAYER_OP     = "layer_op";

    private String actionId;
    private String userId;
    /**
     * This is not set by either constructor, so it stays 0 until setServerTimestamp is called.
     */
    private long serverTimestamp;
    private String type;
    /**
     * The payload is an opaque string that this class never parses.
     */
    private String data;

    /**
     * Creates an empty action whose fields are filled through the setters.
     */
    public CollabAction() {}

    public CollabAction(String actionId, String userId, String type, String data) {
        this.actionId = actionId;
        this.userId = userId;
        this.type = type;
        this.data = data;
    }

    public String getActionId()       { return actionId; }
    public String getUserId()         { return userId; }
    public long   getServerTimestamp() { return serverTimestamp; }
    public String getType()           { return type; }
    public String getData()           { return data; }

    public void setActionId(String actionId)             { this.actionId = actionId; }
    public void setUserId(String userId)                 { this.userId = userId; }
    public void setServerTimestamp(long serverTimestamp) { this.serverTimestamp = serverTimestamp; }
    public void setType(String type)                     { this.type = type; }
    public void setData(String data)                     { this.data = data; }
}
