package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Map;
import java.util.Objects;

/**
 * Runs one of three jobs picked by mode: 0 adds a collab layer, 1 parses an overlay into a shared
 * map, and any other value runs an upload. The fields are cast by mode, so a mismatched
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
        switch (mode) {
            case 0: {
                CollabManager collabManager = (CollabManager) payload;
                String bitmapKey = (String) target;
                int i = id;
                String shortUserId = (String) extra;
                collabManager.boardModel.addAction(
                        new LayerAddAction2(i, System.currentTimeMillis(), bitmapKey, StringUtils.concat("Collab: ", shortUserId)));
                break;
            }
            case 1: {
                TaskHost taskHost = (TaskHost) payload;
                byte[] bytes = (byte[]) target;
                int i = id;
                Map map = (Map) extra;
                OverlayEntry parsedBytes = taskHost.parseOverlay(bytes, i);
                // The map is shared across tasks, so the put is made under the map's own monitor.
                // An entry with a duplicate key replaces the earlier one.
                synchronized (map) {
                    map.put(parsedBytes.info.key, parsedBytes);
                }
                break;
            }
            default: {
                UploadCoordinator uploader = (UploadCoordinator) payload;
                UploadTarget uploadTarget = (UploadTarget) target;
                int i = id;
                Runnable runnable = (Runnable) extra;
                SyncGuard guard = (SyncGuard) uploader.guard;
                // A SyncException from any step here schedules the upload again with id plus one,
                // for example 3 becomes 4.
                try {
                    SyncGuard store = (SyncGuard) uploader.store;
                    Objects.requireNonNull(store);
                    GuardTask cleanupTask = new GuardTask(store, 1);
                    // The guarded cleanup of the store runs before connectivity is checked, on
                    // both the upload path and the reschedule path.
                    guard.runGuarded(cleanupTask);
                    ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) uploader.context)
                            .getSystemService("connectivity");
                    // This returns null when there is no active network, so the null check below
                    // is required.
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Upload right away when connected, otherwise reschedule.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.performUpload(uploadTarget, i);
                    } else {
                        guard.runGuarded(new RescheduleTask(uploader, uploadTarget, i));
                    }
                    return;
                } catch (SyncException exception) {
                    ((TaskHost) uploader.scheduler).scheduleUpload(uploadTarget, i + 1, false);
                } finally {
                    // This runs on every path, including the early return and the SyncException
                    // path, so the callback always fires once.
                    runnable.run();
                }
                break;
            }
        }
    }
}
