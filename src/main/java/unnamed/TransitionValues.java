/*
 * Records a view together with a map of named values captured for it. Two instances are equal when
 * they refer to the same View object and hold equal maps. hashCode combines the same two parts, so
 * equal instances hash alike.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values = new HashMap();
    public final ArrayList trackedList = new ArrayList();
    public final View view;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            View otherView = transitionValues.view;
            // Views are compared by reference, not with equals.
            if (this.view == otherView && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null view makes hashCode throw NullPointerException, although the constructor and
        // equals both accept null.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        String text = MessageFormatter.startBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(this.view)
                .append("\n").toString().concat("    values:");
        HashMap hashMap = this.values;
        // Entries follow HashMap iteration order, so their order in the output is not fixed.
        for (String next : (Set<String>) hashMap.keySet()) {
            text = text + "    " + next + ": " + hashMap.get(next) + "\n";
        }
        return text;
    }

    public TransitionValues(View view) {
        this.view = view;
    }
}
