/*
 * A registration keyed only by a TypeSpec. bind returns null, visit and restore do nothing, no tag
 * is supported, and withType makes a new instance for another type. Two instances are equal when
 * their types are equal, while isSameKind accepts any SingleValueType whatever its type.
 */
package unnamed;

public final class SingleValueType
extends TypedRegistration {
    public final TypeSpec type;

    public SingleValueType(TypeSpec type) {
        this.type = type;
    }

    @Override
    public final TypedRegistration withType(TypeSpec type) {
        SingleValueType singleValueType = new SingleValueType(type);
        return singleValueType;
    }

    @Override
    public final BoundEvent bind(DocumentSnapshotPair documentSnapshotPair, TypeSpec type) {
        return null;
    }

    @Override
    public final void visit(DatabaseError databaseError) {
    }

    @Override
    public final void restore(BoundEvent event) {
    }

    @Override
    public final TypeSpec getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof SingleValueType && ((SingleValueType)object).type.equals(this.type);
    }

    @Override
    public final boolean isSameKind(TypedRegistration other) {
        return other instanceof SingleValueType;
    }

    @Override
    public final boolean supportsTag(int tag) {
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the type alone, which keeps it consistent with equals.
        return this.type.hashCode();
    }
}
