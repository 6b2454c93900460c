package unnamed;

/**
 * Declares no fields of its own. All state comes from the source passed to the base constructor.
 */
public final class ProtoMessage2 extends com.google.protobuf.p
    implements ProtoMessage2OrBuilder {

  public ProtoMessage2(com.google.protobuf.s source) {
    super(source);
  }

}
