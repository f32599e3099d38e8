/*
 * Declares the call that injects fields into an OrderDetailActivity.
 */
package com.pelmelio.ui.shop;

public interface OrderDetailActivityInjector {
    void injectOrderDetailActivity(OrderDetailActivity instance);
}
