// Stand-in for com.google.firebase.inappmessaging.MessagesProto.Text (Firebase In-App Messaging,
// not served): a text and its colour.
package com.google.firebase.inappmessaging;

public final class MessagesProto$Text {
    private final String text;
    private final String hexColor;

    public MessagesProto$Text(String text, String hexColor) {
        this.text = text == null ? "" : text;
        this.hexColor = hexColor == null ? "" : hexColor;
    }

    public String getText() {
        return text;
    }

    public String getHexColor() {
        return hexColor;
    }
}
