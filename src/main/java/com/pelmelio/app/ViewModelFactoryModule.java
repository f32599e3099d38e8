/*
 * Implements Hilt's ViewModelComponentBuilder. The SavedStateHandle and ViewModelLifecycle setters
 * ignore their arguments and return this so calls can chain. build returns a new
 * ViewModelComponent with no members on every call, so nothing is injected into view models
 * through it.
 */
package com.pelmelio.app;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of the view-model component; the app injects no view model, so the component is empty.
 */
public final class ViewModelFactoryModule implements ViewModelComponentBuilder {
  public final ApplicationComponent applicationComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public ViewModelFactoryModule(
      ApplicationComponent applicationComponent,
      ActivityRetainedComponent activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // The handle is not kept, so nothing obtained from build can reach it.
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    return new ViewModelComponent() {};
  }
}
