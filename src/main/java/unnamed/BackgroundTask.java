/*
 * Runnable that carries untyped arguments and gives them meaning by mode. It can be queued as a
 * single object and run later.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.Objects;

/**
 * Runs the job picked by mode: 0 adds a collab layer. The fields are cast by mode, so a mismatched
 * combination throws ClassCastException.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;
    public final int id;
    public final Object extra;

    public BackgroundTask(Object payload, Object target, int id, Object extra, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.id = id;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Any mode other than 0 matches no case, so run returns without doing anything.
        switch (mode) {
            case 0: {
                CollabManager collabManager = (CollabManager) payload;
                String bitmapKey = (String) target;
                int i = id;
                String shortUserId = (String) extra;
                // id is passed unchanged as the action's first argument, and the time is the wall
                // clock at run time. An extra of "ab12" names the layer "Collab: ab12".
                collabManager.boardModel.addAction(
                        new LayerAddAction2(i, System.currentTimeMillis(), bitmapKey, StringUtils.concat("Collab: ", shortUserId)));
                break;
            }
        }
    }
}
