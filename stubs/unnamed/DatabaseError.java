// Stand-in for a renamed internal of Firebase Realtime Database: the error type under the name its
// listeners use. Every error of the in-memory database (stubs/) is one of these.
package unnamed;

public class DatabaseError extends DbError {
    public DatabaseError(int code, String message) {
        super(code, message);
    }
}
