/*
 * Turns the view_plan_detail layout into a binding with a LinearLayoutCompat root and eight stored
 * children. inflate(inflater) inflates without a parent and never attaches, then checks ten ids in
 * order. line and ll_traffic must exist for a binding to be built, but they are not stored. The
 * first missing id stops the checks and is reported by name in a NullPointerException.
 */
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
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

public final class ViewPlanDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MyImageButton closeButton;

  @NonNull
  public final LinearLayoutCompat balanceLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowLayout detailLayout;

  @NonNull
  public final MyTextView balanceView;

  @NonNull
  public final MyTextView nameView;

  @NonNull
  public final MyTextView trafficView;

  @NonNull
  public final MyTextView typeView;

  /**
   * Arguments are positional; balanceLayout shares its type with rootView and the four MyTextViews
   * share one type, so a swap compiles and binds the wrong view.
   */
  public ViewPlanDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyImageButton closeButton,
      @NonNull LinearLayoutCompat balanceLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShadowLayout detailLayout, @NonNull MyTextView balanceView,
      @NonNull MyTextView nameView, @NonNull MyTextView trafficView, @NonNull MyTextView typeView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.balanceLayout = balanceLayout;
    this.recyclerView = recyclerView;
    this.detailLayout = detailLayout;
    this.balanceView = balanceView;
    this.nameView = nameView;
    this.trafficView = trafficView;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from inflation, so the code that adds it
    // decides its layout params.
    View root = inflater.inflate(R.layout.view_plan_detail, null, false);
    int id;
    missingId: {
      id = R.id.ib_close;
      MyImageButton closeButton = ViewBindings.findChildViewById(root, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View to require its presence; a null still throws with line's
      // resource name.
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayoutCompat balanceLayout = ViewBindings.findChildViewById(root, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_traffic;
      // ll_traffic is required here in the same way, although no field receives it.
      LinearLayoutCompat trafficLayout = ViewBindings.findChildViewById(root, id);
      if (trafficLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sl_detail;
      ShadowLayout detailLayout = ViewBindings.findChildViewById(root, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MyTextView balanceView = ViewBindings.findChildViewById(root, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView nameView = ViewBindings.findChildViewById(root, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_traffic;
      MyTextView trafficView = ViewBindings.findChildViewById(root, id);
      if (trafficView == null) {
        break missingId;
      }

      id = R.id.tv_type;
      MyTextView typeView = ViewBindings.findChildViewById(root, id);
      if (typeView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs after every lookup, so missing children are reported
      // ahead of a wrong root type.
      return new ViewPlanDetailBinding((LinearLayoutCompat) root, closeButton,
          balanceLayout, recyclerView, detailLayout, balanceView, nameView, trafficView, typeView);
    }
    // Example: if tv_name is absent, id holds R.id.tv_name when the block exits, and the message
    // ends in id/tv_name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
