package unnamed;

/** Whether the signed-in user follows the profile on screen, as the follow button toggles it. */
public interface FollowToggle {
    boolean isFollowing();
}
