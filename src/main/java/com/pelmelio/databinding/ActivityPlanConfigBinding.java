package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * Views of the plan-configuration screen. Its root is a BottomSheetLayout, not a linear layout.
 */
public final class ActivityPlanConfigBinding implements ViewBinding {
  @NonNull
  public final BottomSheetLayout rootView;

  /**
   * periodSheet has the same type as rootView, and the constructor does not require the two to be
   * different objects. getRoot always returns rootView.
   */
  @NonNull
  public final BottomSheetLayout periodSheet;

  @NonNull
  public final AppCompatEditText etCoupon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout slBuy;

  @NonNull
  public final ShadowLayout slCheckCoupon;

  @NonNull
  public final LinearLayoutCompat slTotalCoupon;

  @NonNull
  public final ViewToolbarSimpleBinding statusBarView;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvPlanDetail;

  @NonNull
  public final MyTextView tvTotalBalance;

  @NonNull
  public final MyTextView tvTotalCouponBalance;

  @NonNull
  public final MyTextView tvTotalCouponName;

  @NonNull
  public final MyTextView tvTotalPlan;

  @NonNull
  public final MyTextView tvTotalPlanBalance;

  @NonNull
  public final MyTextView tvTraffic;

  /**
   * Sixteen parameters, eight of them MyTextView. Swapping two of the same type compiles silently,
   * so the argument order must follow the parameter list exactly.
   */
  public ActivityPlanConfigBinding(@NonNull BottomSheetLayout rootView,
      @NonNull BottomSheetLayout periodSheet, @NonNull AppCompatEditText etCoupon,
      @NonNull RecyclerView recyclerView, @NonNull ShadowLayout slBuy,
      @NonNull ShadowLayout slCheckCoupon, @NonNull LinearLayoutCompat slTotalCoupon,
      @NonNull ViewToolbarSimpleBinding statusBarView, @NonNull MyTextView tvName,
      @NonNull MyTextView tvPlanDetail, @NonNull MyTextView tvTotalBalance,
      @NonNull MyTextView tvTotalCouponBalance,
      @NonNull MyTextView tvTotalCouponName, @NonNull MyTextView tvTotalPlan,
      @NonNull MyTextView tvTotalPlanBalance,
      @NonNull MyTextView tvTraffic) {
    this.rootView = rootView;
    this.periodSheet = periodSheet;
    this.etCoupon = etCoupon;
    this.recyclerView = recyclerView;
    this.slBuy = slBuy;
    this.slCheckCoupon = slCheckCoupon;
    this.slTotalCoupon = slTotalCoupon;
    this.statusBarView = statusBarView;
    this.tvName = tvName;
    this.tvPlanDetail = tvPlanDetail;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalCouponBalance = tvTotalCouponBalance;
    this.tvTotalCouponName = tvTotalCouponName;
    this.tvTotalPlan = tvTotalPlan;
    this.tvTotalPlanBalance = tvTotalPlanBalance;
    this.tvTraffic = tvTraffic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanConfigBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_plan_config, null, false);
    int id;
    missingId: {
      BottomSheetLayout periodSheet = (BottomSheetLayout) rootView;

      id = R.id.et_coupon;
      AppCompatEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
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

      id = R.id.sl_check_coupon;
      ShadowLayout slCheckCoupon = ViewBindings.findChildViewById(rootView, id);
      if (slCheckCoupon == null) {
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

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      MyTextView tvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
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

      id = R.id.tv_total_coupon_name;
      MyTextView tvTotalCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCouponName == null) {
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

      id = R.id.tv_traffic;
      MyTextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvTraffic == null) {
        break missingId;
      }

      return new ActivityPlanConfigBinding((BottomSheetLayout) rootView, periodSheet, etCoupon,
          recyclerView, slBuy, slCheckCoupon, slTotalCoupon, binding_statusBarView, tvName,
          tvPlanDetail, tvTotalBalance, tvTotalCouponBalance, tvTotalCouponName, tvTotalPlan,
          tvTotalPlanBalance, tvTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
