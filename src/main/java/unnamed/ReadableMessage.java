/*
 * Interface extending protobuf's MessageLiteOrBuilder with no methods of its own.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ReadableMessage extends MessageLiteOrBuilder {
}
