/*
 * Holds the ApplicationComponent it was built from. Hilt_MyApp builds a new one each time an
 * activity is created.
 */
package com.pelmelio.app;

/**
 * Component that outlives configuration changes of one activity.
 */
public final class ActivityRetainedComponent {
  public final ApplicationComponent applicationComponent;

  public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
  }
}
