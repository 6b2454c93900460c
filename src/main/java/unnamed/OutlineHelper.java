/*
 * Static helper that sets an Android Outline's shape from a Path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
   public static void setOutlinePath(Outline outline, Path path) {
      outline.setPath(path);
   }
}
