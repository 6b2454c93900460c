// Stand-in for a renamed internal of Firebase Cloud Messaging: the received message, its extras
// and the string data map that is parsed from them once.
package unnamed;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

public final class RemoteMessage {
    public final Bundle bundle;
    public SimpleArrayMap data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
