/*
 * Turns the view_invite_header layout into a binding with a LinearLayoutCompat root. Its only
 * factory, inflate(inflater), inflates with no parent and never attaches, which leaves the caller
 * to add getRoot() to a container. It then looks up ten children in a fixed order and returns a
 * binding only when all are found. The first missing child exits the labeled block and throws
 * NullPointerException naming its resource.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * Header with four shadow layouts and six text views. inflate() looks up each of them.
 */
public final class ViewInviteHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShadowLayout slAddInvite;

  @NonNull
  public final ShadowLayout slReleaseRecord;

  @NonNull
  public final ShadowLayout slTransaction;

  @NonNull
  public final ShadowLayout slWithdraw;

  @NonNull
  public final MyTextView tvBalance;

  @NonNull
  public final MyTextView tvData1;

  @NonNull
  public final MyTextView tvData2;

  @NonNull
  public final MyTextView tvData3;

  @NonNull
  public final MyTextView tvData4;

  @NonNull
  public final MyTextView tvUnit;

  /**
   * Arguments are positional: the four ShadowLayouts share one type and the six MyTextViews share
   * another, so swapped arguments compile but put views in the wrong fields.
   */
  public ViewInviteHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShadowLayout slAddInvite,
      @NonNull ShadowLayout slReleaseRecord, @NonNull ShadowLayout slTransaction,
      @NonNull ShadowLayout slWithdraw, @NonNull MyTextView tvBalance,
      @NonNull MyTextView tvData1, @NonNull MyTextView tvData2, @NonNull MyTextView tvData3,
      @NonNull MyTextView tvData4, @NonNull MyTextView tvUnit) {
    this.rootView = rootView;
    this.slAddInvite = slAddInvite;
    this.slReleaseRecord = slReleaseRecord;
    this.slTransaction = slTransaction;
    this.slWithdraw = slWithdraw;
    this.tvBalance = tvBalance;
    this.tvData1 = tvData1;
    this.tvData2 = tvData2;
    this.tvData3 = tvData3;
    this.tvData4 = tvData4;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left without LayoutParams from inflation, so its own layout_
    // attributes are not applied and the container it is later added to supplies defaults.
    View rootView = inflater.inflate(R.layout.view_invite_header, null, false);
    int id;
    // Lookups run in the order of the ids below, so when several are missing only the first is
    // reported.
    missingId: {
      id = R.id.sl_add_invite;
      ShadowLayout slAddInvite = ViewBindings.findChildViewById(rootView, id);
      if (slAddInvite == null) {
        break missingId;
      }

      id = R.id.sl_release_record;
      ShadowLayout slReleaseRecord = ViewBindings.findChildViewById(rootView, id);
      if (slReleaseRecord == null) {
        break missingId;
      }

      id = R.id.sl_transaction;
      ShadowLayout slTransaction = ViewBindings.findChildViewById(rootView, id);
      if (slTransaction == null) {
        break missingId;
      }

      id = R.id.sl_withdraw;
      ShadowLayout slWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (slWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MyTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      MyTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvData1 == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      MyTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvData2 == null) {
        break missingId;
      }

      id = R.id.tv_data3;
      MyTextView tvData3 = ViewBindings.findChildViewById(rootView, id);
      if (tvData3 == null) {
        break missingId;
      }

      id = R.id.tv_data4;
      MyTextView tvData4 = ViewBindings.findChildViewById(rootView, id);
      if (tvData4 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MyTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a wrong root type raises ClassCastException.
      return new ViewInviteHeaderBinding((LinearLayoutCompat) rootView, slAddInvite,
          slReleaseRecord, slTransaction, slWithdraw, tvBalance, tvData1, tvData2, tvData3,
          tvData4, tvUnit);
    }
    // Example: with tv_data3 absent, the first seven lookups pass, id holds R.id.tv_data3, and the
    // message ends in id/tv_data3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
