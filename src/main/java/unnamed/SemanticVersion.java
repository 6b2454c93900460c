/*
 * An immutable version record holding a label and the major, minor and patch numbers.
 */
package unnamed;

public final class SemanticVersion {
    public final int major;
    public final int minor;
    public final int patch;
    public final String label;

    public SemanticVersion(String label, int major, int minor) {
        // The three-argument form sets patch to -1, so -1 is the patch value of any version built
        // without one.
        this(label, major, minor, -1);
    }

    public SemanticVersion(String label, int major, int minor, int patch) {
        this.label = label;
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
