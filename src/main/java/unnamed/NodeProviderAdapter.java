/*
 * Wraps a NodeProviderHost as a platform AccessibilityNodeProvider. Node lookups unwrap the host's
 * NodeInfoHolder into its raw AccessibilityNodeInfo, and actions are forwarded unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final NodeProviderHost delegate;

    public NodeProviderAdapter(NodeProviderHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoHolder node = this.delegate.createNodeInfo(i);
        // A null holder from the host maps to null, meaning no node exists for that virtual id.
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // The getClass call only throws NullPointerException when delegate is null. The text
        // search itself always reports null.
        this.delegate.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoHolder node = this.delegate.findFocusedNode(i);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The host's boolean is returned directly as the platform's action result.
        return this.delegate.performNodeAction(i, i2, bundle);
    }
}
