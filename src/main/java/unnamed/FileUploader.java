package unnamed;

/** Upload helper of the generative screens; holds the signed-in user's ID token for uploads. */
public final class FileUploader {
    /** The ID token, filled in when Firebase hands it back. */
    public String seed;
}
