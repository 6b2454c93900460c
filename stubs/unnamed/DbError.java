// Stand-in for a renamed internal of Firebase Realtime Database: the error type under one of the
// names its listeners use; unnamed.DatabaseError, which every error is, extends it.
package unnamed;

public class DbError extends com.google.firebase.database.DatabaseError {
    public final String message;

    public DbError(int code, String message) {
        super(code, message);
        this.message = message;
    }
}
