/*
 * Holds one shared ProtoSizer built with STRING as both field types.
 */
package unnamed;

import com.google.protobuf.WireFormat.FieldType;

public abstract class StringConstants {
  public static final ProtoSizer STRING_DEFAULT =
      new ProtoSizer(FieldType.STRING, FieldType.STRING, "");
}
