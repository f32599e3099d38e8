package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

/**
 * Binds the welcome screen. Its only factory is the constructor, so the caller must supply every
 * view already found.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final MyTextView titleView;

  @NonNull
  public final MyTextView subtitleView;

  /**
   * titleView and subtitleView share a type, so swapping them still compiles. The text would land
   * in the wrong view.
   */
  public FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView imageView, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ShadowLayout shadowLayout, @NonNull MyTextView titleView,
      @NonNull MyTextView subtitleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.shadowLayout = shadowLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
