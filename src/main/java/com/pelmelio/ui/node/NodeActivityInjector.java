/*
 * Unlike the other injectors, injectNodeActivity takes no instance.
 */
package com.pelmelio.ui.node;

public interface NodeActivityInjector {
    void injectNodeActivity();
}
