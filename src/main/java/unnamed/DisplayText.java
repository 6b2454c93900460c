/*
 * An abstract element whose toString returns describeText(), so subclasses supply their text
 * through that one method.
 */
package unnamed;

public abstract class DisplayText extends BaseElement {
    public static final DisplayTextCompanion Companion = new DisplayTextCompanion();

    public abstract String describeText();

    @Override
    public String toString() {
        return describeText();
    }
}
