package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the invite screen. refreshLayout and inviteList are separate fields, and the binding
 * does not tie them together.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  /**
   * Argument order must match the parameters. The toolbar is a nested binding, not a view.
   */
  public ActivityInviteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView inviteList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.inviteList = inviteList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
