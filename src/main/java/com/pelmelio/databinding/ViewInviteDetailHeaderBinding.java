/*
 * Wraps the inflated view_invite_detail_header layout, whose root is a LinearLayoutCompat, with no
 * child lookups, so inflate() cannot fail on a missing view. parent supplies layout params when
 * given. When attachToParent is true the root is added to parent, which then must be non-null.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelmelio.bayun.R;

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

  @NonNull
  public static ViewInviteDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.view_invite_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return new ViewInviteDetailHeaderBinding((LinearLayoutCompat) rootView);
  }
}
