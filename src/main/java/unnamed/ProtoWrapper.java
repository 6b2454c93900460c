package unnamed;

/**
 * Adds only the ProtoMarker interface; construction goes unchanged to the superclass.
 */
public final class  ProtoWrapper extends com.google.protobuf.p
    implements ProtoMarker {

  public ProtoWrapper(com.google.protobuf.s input) {
    super(input);
  }

}
