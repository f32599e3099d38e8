package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelmelio.view.MyImageView;

/**
 * Views of the boot screen. getRoot always returns the LinearLayoutCompat root.
 */
public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyImageView logoImage;

  /**
   * The shimmer's animation is neither started nor stopped here. Whoever uses the binding controls
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  public ActivityBootBinding(@NonNull LinearLayoutCompat rootView, @NonNull MyImageView logoImage,
      @NonNull ShimmerFrameLayout loadingShimmer) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.loadingShimmer = loadingShimmer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
