/*
 * Turns the fragment_shop layout into a binding whose fields hold its views. inflate() inflates
 * the layout and adds it to parent only when asked. It then looks up recycler_view, refresh_layout
 * and status_bar_view in that order, and wraps the last one through
 * ViewStatusBarTransBinding.bind. The inflated root is cast to BottomSheetLayout and passed as
 * both rootView and secondBottomSheet, so an inflated binding holds one sheet under two names. A
 * failed lookup leaves the labeled block and ends in a NullPointerException naming that view's
 * resource.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.pelmelio.bayun.R;

/**
 * Binds the shop screen. inflate() looks up each view of fragment_shop; the root is the sheet.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final BottomSheetLayout rootView;

  @NonNull
  public final BottomSheetLayout secondBottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewStatusBarTransBinding statusBarView;

  /**
   * rootView and secondBottomSheet share a type but are stored separately. Nothing here requires
   * them to be the same view.
   */
  public FragmentShopBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout secondBottomSheet, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewStatusBarTransBinding statusBarView) {
    this.rootView = rootView;
    this.secondBottomSheet = secondBottomSheet;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not secondBottomSheet.
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent produce the root's layout params. The
    // add happens separately, so attachToParent true requires a non-null parent.
    View rootView = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a BottomSheetLayout, and it
      // runs before any child lookup.
      BottomSheetLayout secondBottomSheet = (BottomSheetLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      ViewStatusBarTransBinding binding_statusBarView =
          ViewStatusBarTransBinding.bind(statusBarView);

      return new FragmentShopBinding((BottomSheetLayout) rootView, secondBottomSheet, recyclerView,
          refreshLayout, binding_statusBarView);
    }
    // Example: if refresh_layout is absent, id still holds R.id.refresh_layout and the message
    // ends in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
