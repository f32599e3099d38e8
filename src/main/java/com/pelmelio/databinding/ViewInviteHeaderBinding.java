package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * Header with four shadow layouts and six text views. Only the constructor builds it, so callers
 * must find each view themselves.
 */
public final class ViewInviteHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout shadowLayoutOne;

  @NonNull
  public final ShadowLayout shadowLayoutTwo;

  @NonNull
  public final ShadowLayout shadowLayoutThree;

  @NonNull
  public final ShadowLayout shadowLayoutFour;

  @NonNull
  public final MyTextView textOne;

  @NonNull
  public final MyTextView textTwo;

  @NonNull
  public final MyTextView textThree;

  @NonNull
  public final MyTextView textFour;

  @NonNull
  public final MyTextView textFive;

  @NonNull
  public final MyTextView textSix;

  /**
   * The parameters are positional and many share a type. Passing two shadow layouts or text views
   * in the wrong order compiles but wires the wrong views.
   */
  public ViewInviteHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShadowLayout shadowLayoutOne,
      @NonNull ShadowLayout shadowLayoutTwo, @NonNull ShadowLayout shadowLayoutThree,
      @NonNull ShadowLayout shadowLayoutFour, @NonNull MyTextView textOne,
      @NonNull MyTextView textTwo, @NonNull MyTextView textThree, @NonNull MyTextView textFour,
      @NonNull MyTextView textFive, @NonNull MyTextView textSix) {
    this.rootView = rootView;
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.shadowLayoutThree = shadowLayoutThree;
    this.shadowLayoutFour = shadowLayoutFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
