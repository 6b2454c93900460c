/*
 * Serializes an address error into an encoder context as three named fields: name and code go
 * through add, and address goes through addNumber. One shared instance serves every call, and the
 * descriptors are built once when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class AddressErrorEncoder implements ObjectEncoder {

    public static final AddressErrorEncoder INSTANCE = new AddressErrorEncoder();

    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts require an AddressErrorData value and an ObjectEncoderContext context; any
        // other type throws ClassCastException.
        AddressError addressError = (AddressError) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(NAME_KEY, ((AddressErrorData) addressError).name);
        objectEncoderContext.add(CODE_KEY, ((AddressErrorData) addressError).code);
        objectEncoderContext.addNumber(ADDRESS_KEY, ((AddressErrorData) addressError).address);
    }
}
