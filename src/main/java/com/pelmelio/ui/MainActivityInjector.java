/*
 * Declares the call that injects fields into a given MainActivity.
 */
package com.pelmelio.ui;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity instance);
}
