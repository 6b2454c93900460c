// Stand-in for Firebase A/B Testing's component registrar. The app runs no experiments, so the
// component it builds holds only the container it was made from.
package com.google.firebase.abt.component;

import unnamed.ComponentContainer;

public final class AbtRegistrar {
    public final ComponentContainer container;

    private AbtRegistrar(ComponentContainer container) {
        this.container = container;
    }

    public static AbtRegistrar a(ComponentContainer container) {
        return new AbtRegistrar(container);
    }
}
