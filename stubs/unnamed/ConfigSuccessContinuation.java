// Stand-in for a renamed internal of Firebase Remote Config: after the defaults are stored
// (kind 22), the outcome is dropped and the task completes with no result.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigSuccessContinuation implements SuccessContinuation<RemoteConfig, Void> {
    public final int kind;

    public ConfigSuccessContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(RemoteConfig result) {
        return Tasks.forResult(null);
    }
}
