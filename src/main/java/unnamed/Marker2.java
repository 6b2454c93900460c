/*
 * Marker interface for protobuf message types and their builders.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Marker2 extends MessageLiteOrBuilder {
}
