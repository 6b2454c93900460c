package unnamed;

/**
 * The follow graph's two database nodes, as AppServices names them: user-followers/<followed
 * uid>/<follower uid> and user-followings/<follower uid>/<followed uid>.
 */
public final class FollowRefs {
    private FollowRefs() {
    }

    public static DatabaseQuery followers() {
        return AppServices.followersRef();
    }

    public static DatabaseQuery following() {
        return AppServices.followingRef();
    }
}
