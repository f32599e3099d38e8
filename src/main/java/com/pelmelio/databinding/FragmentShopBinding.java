package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;

/**
 * Binds the shop screen. No bind or inflate method exists, so callers must build it with views
 * from the matching layout.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final BottomSheetLayout rootView;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewStatusBarTransBinding statusBarBinding;

  /**
   * rootView and bottomSheet share a type but are stored separately. Nothing here requires them to
   * be the same view.
   */
  public FragmentShopBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewStatusBarTransBinding statusBarBinding) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.statusBarBinding = statusBarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootView, not bottomSheet.
    return rootView;
  }
}
