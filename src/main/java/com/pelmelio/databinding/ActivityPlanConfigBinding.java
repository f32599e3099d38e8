package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * Views of the plan-configuration screen. Its root is a BottomSheetLayout, not a linear layout.
 */
public final class ActivityPlanConfigBinding implements ViewBinding {
  @NonNull
  public final BottomSheetLayout rootView;

  /**
   * bottomSheet has the same type as rootView, and the constructor does not require the two to be
   * different objects. getRoot always returns rootView.
   */
  @NonNull
  public final BottomSheetLayout bottomSheet;

  @NonNull
  public final AppCompatEditText couponInput;

  @NonNull
  public final RecyclerView planList;

  @NonNull
  public final ShadowLayout couponLayout;

  @NonNull
  public final ShadowLayout submitLayout;

  /**
   * Despite its name, rootLayout is not what getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  @NonNull
  public final MyTextView priceText;

  @NonNull
  public final MyTextView periodText;

  @NonNull
  public final MyTextView couponText;

  @NonNull
  public final MyTextView totalText;

  @NonNull
  public final MyTextView payText;

  @NonNull
  public final MyTextView confirmText;

  @NonNull
  public final MyTextView cancelText;

  @NonNull
  public final MyTextView hintText;

  /**
   * Sixteen parameters, eight of them MyTextView. Swapping two of the same type compiles silently,
   * so the argument order must follow the parameter list exactly.
   */
  public ActivityPlanConfigBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout bottomSheet, @NonNull AppCompatEditText couponInput,
      @NonNull RecyclerView planList, @NonNull ShadowLayout couponLayout,
      @NonNull ShadowLayout submitLayout, @NonNull LinearLayoutCompat rootLayout,
      @NonNull ViewToolbarSimpleBinding toolbar, @NonNull MyTextView priceText,
      @NonNull MyTextView periodText, @NonNull MyTextView couponText, @NonNull MyTextView totalText,
      @NonNull MyTextView payText, @NonNull MyTextView confirmText, @NonNull MyTextView cancelText,
      @NonNull MyTextView hintText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.couponInput = couponInput;
    this.planList = planList;
    this.couponLayout = couponLayout;
    this.submitLayout = submitLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.priceText = priceText;
    this.periodText = periodText;
    this.couponText = couponText;
    this.totalText = totalText;
    this.payText = payText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
