/*
 * Wraps an element descriptor and reports kotlin.collections.ArrayList as the serial name used for
 * list serialization.
 */
package unnamed;

public final class ArrayListDescriptor extends DescriptorBase {
    public ArrayListDescriptor(SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
    }

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }
}
