/*
 * A single-method callback, so a lambda can receive the finished bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/** Takes a bitmap that was rendered off the main thread. */
public interface BitmapConsumer {
	void accept(Bitmap bitmap);
}
