/*
 * Immutable text with a flag saying whether toString runs it through TextEscaper. describeText
 * always returns the raw text, and equality and hashing cover both fields.
 */
package unnamed;

public final class TextValue
extends DisplayText {
    public final boolean escaped;
    public final String text;

    public TextValue(String text, boolean escaped) {
        this.escaped = escaped;
        // A null text throws NullPointerException here.
        this.text = text.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TextValue.class != object.getClass()) {
            return false;
        }
        TextValue textValue = (TextValue) object;
        return this.escaped == textValue.escaped && Assertions.areEqual(this.text, textValue.text);
    }

    @Override
    public final int hashCode() {
        // Combines the flag and the text so equal values, as defined by equals, hash alike.
        int n = Boolean.hashCode(this.escaped) * 31;
        return this.text.hashCode() + n;
    }

    @Override
    public final String toString() {
        String string = this.text;
        // Escaping is redone into a fresh builder on every call and never cached.
        if (this.escaped) {
            StringBuilder builder = new StringBuilder();
            TextEscaper.escape(string, builder);
            string = builder.toString();
        }
        return string;
    }

    @Override
    public final String describeText() {
        return this.text;
    }
}
