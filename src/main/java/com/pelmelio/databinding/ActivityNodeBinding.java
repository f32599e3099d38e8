package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelmelio.bayun.R;

/**
 * Views of the node screen. Its root is a RelativeLayout rather than the LinearLayoutCompat used
 * by the other screens.
 */
public final class ActivityNodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * rlEmpty is a nested binding, like statusBarView. Its views are reached through its own fields.
   */
  @NonNull
  public final ViewEmptyMsgBinding rlEmpty;

  @NonNull
  public final ViewToolbarSimpleBinding statusBarView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  public ActivityNodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewEmptyMsgBinding rlEmpty, @NonNull ViewToolbarSimpleBinding statusBarView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.rlEmpty = rlEmpty;
    this.statusBarView = statusBarView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_node, null, false);
    int id;
    missingId: {
      id = R.id.rl_empty;
      View rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }
      ViewEmptyMsgBinding binding_rlEmpty = ViewEmptyMsgBinding.bind(rlEmpty);

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      ViewToolbarSimpleBinding binding_statusBarView = ViewToolbarSimpleBinding.bind(statusBarView);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityNodeBinding((RelativeLayout) rootView, binding_rlEmpty,
          binding_statusBarView, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
