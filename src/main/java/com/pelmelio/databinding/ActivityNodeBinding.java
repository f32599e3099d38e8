package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the node screen. Its root is a RelativeLayout rather than the LinearLayoutCompat used
 * by the other screens.
 */
public final class ActivityNodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * emptyMessage is a nested binding, like toolbar. Its views are reached through its own fields.
   */
  @NonNull
  public final ViewEmptyMsgBinding emptyMessage;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEmptyMsgBinding emptyMessage, @NonNull ViewToolbarSimpleBinding toolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
