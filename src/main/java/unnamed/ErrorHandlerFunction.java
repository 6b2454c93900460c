/*
 * A callable reference whose invoke does one of two jobs, chosen by kind. Kind 0 cancels the
 * receiver job with the given throwable and returns the unit result. Any other kind turns a
 * DocumentReference into a Firestore Value of reference type.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.firestore.v1.Value;

public final class ErrorHandlerFunction
extends CallableReferenceBase
implements Function1 {
    public final int kind;

    public ErrorHandlerFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable)object;
                ((AbstractJob)this.receiver).cancelInternal(throwable);
                return UnitResult.INSTANCE;
            }
            default: {
                DocumentReference documentReference = (DocumentReference)object;
                documentReference.getClass();
                ValueSupport valueSupport = ValueSupport.INSTANCE;
                ValueBuilder builder = Value.newBuilder();
                // The document path is prefixed with a slash, so path "rooms/a" becomes the
                // reference "/rooms/a".
                builder.setReference("/".concat(documentReference.getPath()));
                GeneratedMessageLite message = builder.build();
                message.getClass();
                return (Value)message;
            }
        }
    }
}
