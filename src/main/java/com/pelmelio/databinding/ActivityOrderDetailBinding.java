package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

/**
 * Views of the order-detail screen. Every field is final and non-null, so callers can hide or fill
 * any section without null checks.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyImageView statusIcon;

  @NonNull
  public final LinearLayoutCompat periodLayout;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat planLayout;

  @NonNull
  public final LinearLayoutCompat couponLayout;

  @NonNull
  public final LinearLayoutCompat paymentLayout;

  @NonNull
  public final LinearLayoutCompat orderInfoLayout;

  @NonNull
  public final LinearLayoutCompat actionLayout;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final ShadowLayout cancelButton;

  @NonNull
  public final ShadowLayout payButton;

  /**
   * detailLayout has the same type as rootView but is a separate field. getRoot always returns
   * rootView.
   */
  @NonNull
  public final LinearLayoutCompat detailLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  @NonNull
  public final MyTextView planNameText;

  @NonNull
  public final MyTextView orderNoText;

  @NonNull
  public final MyTextView createTimeText;

  @NonNull
  public final MyTextView periodText;

  @NonNull
  public final MyTextView priceText;

  @NonNull
  public final MyTextView couponText;

  @NonNull
  public final MyTextView paymentText;

  @NonNull
  public final MyTextView totalText;

  @NonNull
  public final MyTextView statusText;

  @NonNull
  public final MyTextView discountText;

  @NonNull
  public final MyTextView refundText;

  @NonNull
  public final MyTextView remarkText;

  @NonNull
  public final MyTextView hintText;

  @NonNull
  public final MyTextView feeText;

  @NonNull
  public final MyTextView actualPayText;

  /**
   * Twenty-nine parameters: eight LinearLayoutCompat, two ShadowLayout and fifteen MyTextView. Two
   * arguments of the same type in swapped order still compile and silently put text into the wrong
   * field, so the argument order must follow the parameter list exactly.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyImageView statusIcon, @NonNull LinearLayoutCompat periodLayout,
      @NonNull LinearLayoutCompat priceLayout, @NonNull LinearLayoutCompat planLayout,
      @NonNull LinearLayoutCompat couponLayout, @NonNull LinearLayoutCompat paymentLayout,
      @NonNull LinearLayoutCompat orderInfoLayout, @NonNull LinearLayoutCompat actionLayout,
      @NonNull RecyclerView paymentList, @NonNull ShadowLayout cancelButton,
      @NonNull ShadowLayout payButton, @NonNull LinearLayoutCompat detailLayout,
      @NonNull ViewToolbarSimpleBinding toolbar, @NonNull MyTextView planNameText,
      @NonNull MyTextView orderNoText, @NonNull MyTextView createTimeText,
      @NonNull MyTextView periodText, @NonNull MyTextView priceText,
      @NonNull MyTextView couponText, @NonNull MyTextView paymentText,
      @NonNull MyTextView totalText, @NonNull MyTextView statusText,
      @NonNull MyTextView discountText, @NonNull MyTextView refundText,
      @NonNull MyTextView remarkText, @NonNull MyTextView hintText, @NonNull MyTextView feeText,
      @NonNull MyTextView actualPayText) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.periodLayout = periodLayout;
    this.priceLayout = priceLayout;
    this.planLayout = planLayout;
    this.couponLayout = couponLayout;
    this.paymentLayout = paymentLayout;
    this.orderInfoLayout = orderInfoLayout;
    this.actionLayout = actionLayout;
    this.paymentList = paymentList;
    this.cancelButton = cancelButton;
    this.payButton = payButton;
    this.detailLayout = detailLayout;
    this.toolbar = toolbar;
    this.planNameText = planNameText;
    this.orderNoText = orderNoText;
    this.createTimeText = createTimeText;
    this.periodText = periodText;
    this.priceText = priceText;
    this.couponText = couponText;
    this.paymentText = paymentText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.discountText = discountText;
    this.refundText = refundText;
    this.remarkText = remarkText;
    this.hintText = hintText;
    this.feeText = feeText;
    this.actualPayText = actualPayText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the outer LinearLayoutCompat to hand to setContentView.
    return rootView;
  }
}
