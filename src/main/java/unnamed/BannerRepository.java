/*
 * Holds the fragment as a plain Object; users must cast it.
 */
package unnamed;

/** The screen the banner actions act on (the home fragment). */
public final class BannerRepository {
    public final Object fragment;

    public BannerRepository(Object fragment) {
        this.fragment = fragment;
    }
}
