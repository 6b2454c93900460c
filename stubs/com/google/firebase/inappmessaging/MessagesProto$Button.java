// Stand-in for com.google.firebase.inappmessaging.MessagesProto.Button (Firebase In-App Messaging,
// not served): a button's colour and optional text; the default instance has neither.
package com.google.firebase.inappmessaging;

import java.util.Objects;

public final class MessagesProto$Button {
    private static final MessagesProto$Button DEFAULT = new MessagesProto$Button(null, null);

    private final MessagesProto$Text text;
    private final String buttonHexColor;

    public MessagesProto$Button(MessagesProto$Text text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor == null ? "" : buttonHexColor;
    }

    public static MessagesProto$Button getDefaultInstance() {
        return DEFAULT;
    }

    public boolean hasText() {
        return text != null;
    }

    public MessagesProto$Text getText() {
        return text != null ? text : new MessagesProto$Text(null, null);
    }

    public String getButtonHexColor() {
        return buttonHexColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MessagesProto$Button)) {
            return false;
        }
        MessagesProto$Button button = (MessagesProto$Button) other;
        // Text compares by identity in this stub, so equal but separate texts make buttons
        // unequal, while protobuf messages compare by value.
        return Objects.equals(text, button.text) && buttonHexColor.equals(button.buttonHexColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, buttonHexColor);
    }
}
