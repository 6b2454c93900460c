package unnamed;

/** The screen that lists comments; with one as host, a commenter's avatar and name open their profile. */
public interface CommentHost {
}
