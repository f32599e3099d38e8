/*
 * Declares the call that injects fields into a PlanConfigActivity.
 */
package com.pelmelio.ui.shop;

public interface PlanConfigActivityInjector {
    void injectPlanConfigActivity(PlanConfigActivity instance);
}
