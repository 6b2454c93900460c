package unnamed;

/**
 * Four priority levels whose ordinals run from 0 for IMMEDIATE to 3 for LOW.
 */
public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
