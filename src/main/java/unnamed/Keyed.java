/*
 * Marker interface with no members of its own that extends protobuf's MessageLiteOrBuilder.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Keyed extends MessageLiteOrBuilder {}
