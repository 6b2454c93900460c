package unnamed;

/**
 * Listener type the dot-to-dot view holds for its connect and completion events.
 */
public interface DotEventListener {
}
