// Stand-in for a renamed internal of Firebase Authentication: the user type under another name
// its callers use (see AuthUser).
package unnamed;

public abstract class SignedInUser extends qc1 {
}
