/*
 * Wraps one view under two names. bind() does no lookup and passes rootView as both fields, so it
 * never throws for a missing child.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewStatusBarTransBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View statusBarView;

  public ViewStatusBarTransBinding(@NonNull View rootView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusBarTransBinding bind(@NonNull View rootView) {
    // No search runs; the bound view itself serves as the status bar view.
    View statusBarView = rootView;

    return new ViewStatusBarTransBinding(rootView, statusBarView);
  }
}
