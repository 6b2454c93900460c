/*
 * Pairs two untyped references. The constructor with the boolean stores them in the opposite
 * fields from the two-argument one, and the no-argument constructor leaves both null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;

public final class CompositeHandler {
    public Object primary;
    public Object secondary;

    public CompositeHandler(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores its arguments crosswise: the first goes to secondary and the second to primary.
     */
    public CompositeHandler(Object obj, Object obj2, boolean swapped) {
        this.secondary = obj;
        this.primary = obj2;
    }

    public CompositeHandler() {
    }
}
