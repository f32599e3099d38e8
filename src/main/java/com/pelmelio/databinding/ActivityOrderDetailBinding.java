package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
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
  public final MyImageView ivState;

  @NonNull
  public final LinearLayoutCompat llBalanceAmount;

  @NonNull
  public final LinearLayoutCompat llDiscountAmount;

  @NonNull
  public final LinearLayoutCompat llPayment;

  @NonNull
  public final LinearLayoutCompat llRefundAmount;

  @NonNull
  public final LinearLayoutCompat llState;

  @NonNull
  public final LinearLayoutCompat llSurplusAmount;

  @NonNull
  public final LinearLayoutCompat llTotalBalance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slBuy;

  @NonNull
  public final ShadowLayout slCancel;

  /**
   * slTotalCoupon has the same type as rootView but is a separate field. getRoot always returns
   * rootView.
   */
  @NonNull
  public final LinearLayoutCompat slTotalCoupon;

  @NonNull
  public final ViewToolbarSimpleBinding statusBarView;

  @NonNull
  public final MyTextView tvBalanceAmount;

  @NonNull
  public final MyTextView tvCreateAt;

  @NonNull
  public final MyTextView tvDiscountAmount;

  @NonNull
  public final MyTextView tvPlanCycle;

  @NonNull
  public final MyTextView tvPlanName;

  @NonNull
  public final MyTextView tvPlanTraffic;

  @NonNull
  public final MyTextView tvRefundAmount;

  @NonNull
  public final MyTextView tvState;

  @NonNull
  public final MyTextView tvStateInfo;

  @NonNull
  public final MyTextView tvSurplusAmount;

  @NonNull
  public final MyTextView tvTotalBalance;

  @NonNull
  public final MyTextView tvTotalCouponBalance;

  @NonNull
  public final MyTextView tvTotalPlan;

  @NonNull
  public final MyTextView tvTotalPlanBalance;

  @NonNull
  public final MyTextView tvTradeNo;

  /**
   * Twenty-nine parameters: eight LinearLayoutCompat, two ShadowLayout and fifteen MyTextView. Two
   * arguments of the same type in swapped order still compile and silently put text into the wrong
   * field, so the argument order must follow the parameter list exactly.
   */
  public ActivityOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyImageView ivState, @NonNull LinearLayoutCompat llBalanceAmount,
      @NonNull LinearLayoutCompat llDiscountAmount, @NonNull LinearLayoutCompat llPayment,
      @NonNull LinearLayoutCompat llRefundAmount, @NonNull LinearLayoutCompat llState,
      @NonNull LinearLayoutCompat llSurplusAmount, @NonNull LinearLayoutCompat llTotalBalance,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slBuy,
      @NonNull ShadowLayout slCancel, @NonNull LinearLayoutCompat slTotalCoupon,
      @NonNull ViewToolbarSimpleBinding statusBarView, @NonNull MyTextView tvBalanceAmount,
      @NonNull MyTextView tvCreateAt, @NonNull MyTextView tvDiscountAmount,
      @NonNull MyTextView tvPlanCycle, @NonNull MyTextView tvPlanName,
      @NonNull MyTextView tvPlanTraffic, @NonNull MyTextView tvRefundAmount,
      @NonNull MyTextView tvState, @NonNull MyTextView tvStateInfo,
      @NonNull MyTextView tvSurplusAmount, @NonNull MyTextView tvTotalBalance,
      @NonNull MyTextView tvTotalCouponBalance, @NonNull MyTextView tvTotalPlan,
      @NonNull MyTextView tvTotalPlanBalance,
      @NonNull MyTextView tvTradeNo) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.llBalanceAmount = llBalanceAmount;
    this.llDiscountAmount = llDiscountAmount;
    this.llPayment = llPayment;
    this.llRefundAmount = llRefundAmount;
    this.llState = llState;
    this.llSurplusAmount = llSurplusAmount;
    this.llTotalBalance = llTotalBalance;
    this.recyclerView = recyclerView;
    this.slBuy = slBuy;
    this.slCancel = slCancel;
    this.slTotalCoupon = slTotalCoupon;
    this.statusBarView = statusBarView;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCreateAt = tvCreateAt;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvPlanCycle = tvPlanCycle;
    this.tvPlanName = tvPlanName;
    this.tvPlanTraffic = tvPlanTraffic;
    this.tvRefundAmount = tvRefundAmount;
    this.tvState = tvState;
    this.tvStateInfo = tvStateInfo;
    this.tvSurplusAmount = tvSurplusAmount;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalCouponBalance = tvTotalCouponBalance;
    this.tvTotalPlan = tvTotalPlan;
    this.tvTotalPlanBalance = tvTotalPlanBalance;
    this.tvTradeNo = tvTradeNo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the outer LinearLayoutCompat to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_order_detail, null, false);
    int id;
    missingId: {
      id = R.id.iv_state;
      MyImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_balance_amount;
      LinearLayoutCompat llBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (llBalanceAmount == null) {
        break missingId;
      }

      id = R.id.ll_discount_amount;
      LinearLayoutCompat llDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountAmount == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayoutCompat llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_refund_amount;
      LinearLayoutCompat llRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAmount == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayoutCompat llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_surplus_amount;
      LinearLayoutCompat llSurplusAmount = ViewBindings.findChildViewById(rootView, id);
      if (llSurplusAmount == null) {
        break missingId;
      }

      id = R.id.ll_total_balance;
      LinearLayoutCompat llTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (llTotalBalance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_buy;
      ShadowLayout slBuy = ViewBindings.findChildViewById(rootView, id);
      if (slBuy == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ShadowLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_total_coupon;
      LinearLayoutCompat slTotalCoupon = ViewBindings.findChildViewById(rootView, id);
      if (slTotalCoupon == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      ViewToolbarSimpleBinding binding_statusBarView = ViewToolbarSimpleBinding.bind(statusBarView);

      id = R.id.tv_balance_amount;
      MyTextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_create_at;
      MyTextView tvCreateAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAt == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      MyTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_plan_cycle;
      MyTextView tvPlanCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCycle == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      MyTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_traffic;
      MyTextView tvPlanTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTraffic == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      MyTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_state;
      MyTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_info;
      MyTextView tvStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_surplus_amount;
      MyTextView tvSurplusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      MyTextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_coupon_balance;
      MyTextView tvTotalCouponBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCouponBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_plan;
      MyTextView tvTotalPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlan == null) {
        break missingId;
      }

      id = R.id.tv_total_plan_balance;
      MyTextView tvTotalPlanBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPlanBalance == null) {
        break missingId;
      }

      id = R.id.tv_trade_no;
      MyTextView tvTradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeNo == null) {
        break missingId;
      }

      return new ActivityOrderDetailBinding((LinearLayoutCompat) rootView, ivState,
          llBalanceAmount, llDiscountAmount, llPayment, llRefundAmount, llState, llSurplusAmount,
          llTotalBalance, recyclerView, slBuy, slCancel, slTotalCoupon, binding_statusBarView,
          tvBalanceAmount, tvCreateAt, tvDiscountAmount, tvPlanCycle, tvPlanName, tvPlanTraffic,
          tvRefundAmount, tvState, tvStateInfo, tvSurplusAmount, tvTotalBalance,
          tvTotalCouponBalance, tvTotalPlan, tvTotalPlanBalance, tvTradeNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
