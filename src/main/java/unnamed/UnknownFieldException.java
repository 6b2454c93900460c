/*
 * Protocol error for an unknown field, built from a field number formatted into a message or from
 * given text.
 */
package unnamed;

public class UnknownFieldException extends ProtocolException {
    public UnknownFieldException(int fieldNumber) {
        super(MessageFormatter.format(fieldNumber, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
