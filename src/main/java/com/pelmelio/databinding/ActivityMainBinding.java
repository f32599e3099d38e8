package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only the root and the bottom navigation are bound. No fragment container is part of this
 * binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  public ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
