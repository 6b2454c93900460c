package unnamed;

/**
 * Oneof case discriminator for Firestore action union.
 */
public enum ActionKind {
    /**
     * Ordinals are 0 and 1. ACTION_NOT_SET covers a oneof with nothing set.
     */
    FIRESTORE_V1_ACTION,
    ACTION_NOT_SET;

    ActionKind() {
    }
}
