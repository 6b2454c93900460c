/*
 * Shared ProtoSizer constant built with two STRING field types and an empty string.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

public abstract class StringTypes {

  public static final ProtoSizer EMPTY_STRING =
          new ProtoSizer(FieldType.STRING, FieldType.STRING, "");
}
