package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageView;

/**
 * Views of the boot screen. getRoot always returns the LinearLayoutCompat root.
 */
public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyImageView iv;

  /**
   * The shimmer's animation is neither started nor stopped here. Whoever uses the binding controls
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ActivityBootBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyImageView iv,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.iv = iv;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_boot, null, false);
    int id;
    missingId: {
      id = R.id.iv;
      MyImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ActivityBootBinding((LinearLayoutCompat) rootView, iv, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
