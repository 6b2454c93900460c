/*
 * Uninstantiable outer class whose registerAllExtensions is empty, so calling it leaves the given
 * registry unchanged.
 */
package com.zenrovia.whiteboard.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Whiteboard {
    private Whiteboard() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
