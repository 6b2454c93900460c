/*
 * An interface with one method that takes a KeyEvent and returns a boolean, for objects that
 * receive key events.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(KeyEvent event);
}
