package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the order-list screen. refreshLayout and orderList are separate fields, and the binding
 * does not tie them together.
 */
public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  /**
   * Argument order must match the parameters. The toolbar is a nested binding, not a view.
   */
  public ActivityOrderListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView orderList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.orderList = orderList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
