/*
 * Minimal result callback that can be registered with a permission launcher. Whatever Boolean
 * arrives, including null, is accepted and has no effect.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the answer to a runtime permission request. The system keeps the grant; nothing in
 * the app reads the answer, so it is only taken.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
    }
}
