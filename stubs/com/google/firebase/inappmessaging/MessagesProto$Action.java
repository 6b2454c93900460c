// Stand-in for com.google.firebase.inappmessaging.MessagesProto.Action (Firebase In-App Messaging,
// not served): a message action, its URL.
package com.google.firebase.inappmessaging;

public final class MessagesProto$Action {
    private final String actionUrl;

    public MessagesProto$Action(String actionUrl) {
        this.actionUrl = actionUrl == null ? "" : actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
