/*
 * Marker interface that only inherits MessageLiteOrBuilder and declares nothing itself.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SheetStateListener extends MessageLiteOrBuilder {
}
