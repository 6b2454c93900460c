/*
 * Static helper that passes a path straight to Outline.setConvexPath.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {

  public static void setConvexPath(Outline outline, Path path) {
    outline.setConvexPath(path);
  }
}
