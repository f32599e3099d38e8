package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view. No children are looked up, so layout changes inside it cannot fail
 * here.
 */
public final class ViewInviteDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ViewInviteDetailHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
