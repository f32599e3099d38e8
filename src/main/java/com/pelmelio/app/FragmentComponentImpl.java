/*
 * Implements Hilt's FragmentComponentBuilder by holding the application, retained and
 * activity-injector components passed to it. fragment() returns this so builder calls can chain.
 * build() returns a new FragmentComponent with no members on every call.
 */
package com.pelmelio.app;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component; fragments get their members from the activity injectors,
 * so the component is empty.
 */
public final class FragmentComponentImpl implements FragmentComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final AppInjectorComponent appInjectorComponent;

  public FragmentComponentImpl(
      ApplicationComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent,
      AppInjectorComponent appInjectorComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.appInjectorComponent = appInjectorComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // The fragment is not stored, so every build gives the same result whichever fragment was
    // passed.
    return this;
  }

  @Override
  public FragmentComponent build() {
    return new FragmentComponent() {};
  }
}
