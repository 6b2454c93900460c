package com.zenrovia.whiteboard.proto;

import unnamed.ExtensionRegistryLite;

public final class Whiteboard {
    private Whiteboard() {
    }

    /**
     * Empty body: calling it leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
