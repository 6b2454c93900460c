/*
 * Single callback receiving a clicked View together with an integer view type.
 */
package unnamed;

import android.view.View;

public interface ViewClickCallback {

  void _internalCallbackOnClick(int viewType, View v);
}
