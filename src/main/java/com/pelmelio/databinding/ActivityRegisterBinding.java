package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Views of the registration screen. Every field is final and non-null, and statusBarView is a
 * nested binding rather than a view.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * etEmail and etInvite are distinct fields of the same type. Any comparison
   * between them depends on keeping them apart.
   */
  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etInvite;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final MyImageButton ibPwd;

  /**
   * llAgreement has the same type as rootView but is a separate field. getRoot returns rootView,
   * never llAgreement.
   */
  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final ShadowLayout slCode;

  @NonNull
  public final ShadowLayout slEmail;

  @NonNull
  public final ShadowLayout slInvite;

  @NonNull
  public final ShadowLayout slPwd;

  @NonNull
  public final ShadowLayout slRegister;

  @NonNull
  public final ViewToolbarSimpleBinding statusBarView;

  @NonNull
  public final MyTextView tvAgreementPrivacy;

  @NonNull
  public final MyTextView tvAgreementService;

  @NonNull
  public final MyTextView tvCode;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvEmailSuffix;

  @NonNull
  public final MyTextView tvInvite;

  @NonNull
  public final MyTextView tvPwd;

  @NonNull
  public final MyTextView tvSend;

  /**
   * Twenty-two parameters: four edit texts, five ShadowLayouts and eight MyTextView. Swapping
   * etEmail with etInvite, or any two labels, compiles silently, so the argument
   * order must follow the parameter list exactly.
   */
  public ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etInvite, @NonNull AppCompatEditText etPwd,
      @NonNull MyImageButton ibPwd, @NonNull LinearLayoutCompat llAgreement,
      @NonNull ShadowLayout slCode, @NonNull ShadowLayout slEmail,
      @NonNull ShadowLayout slInvite, @NonNull ShadowLayout slPwd,
      @NonNull ShadowLayout slRegister, @NonNull ViewToolbarSimpleBinding statusBarView,
      @NonNull MyTextView tvAgreementPrivacy, @NonNull MyTextView tvAgreementService,
      @NonNull MyTextView tvCode, @NonNull MyTextView tvEmail,
      @NonNull MyTextView tvEmailSuffix, @NonNull MyTextView tvInvite,
      @NonNull MyTextView tvPwd, @NonNull MyTextView tvSend) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etInvite = etInvite;
    this.etPwd = etPwd;
    this.ibPwd = ibPwd;
    this.llAgreement = llAgreement;
    this.slCode = slCode;
    this.slEmail = slEmail;
    this.slInvite = slInvite;
    this.slPwd = slPwd;
    this.slRegister = slRegister;
    this.statusBarView = statusBarView;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementService = tvAgreementService;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvEmailSuffix = tvEmailSuffix;
    this.tvInvite = tvInvite;
    this.tvPwd = tvPwd;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_register, null, false);
    int id;
    missingId: {
      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_invite;
      AppCompatEditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ib_pwd;
      MyImageButton ibPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibPwd == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.sl_code;
      ShadowLayout slCode = ViewBindings.findChildViewById(rootView, id);
      if (slCode == null) {
        break missingId;
      }

      id = R.id.sl_email;
      ShadowLayout slEmail = ViewBindings.findChildViewById(rootView, id);
      if (slEmail == null) {
        break missingId;
      }

      id = R.id.sl_invite;
      ShadowLayout slInvite = ViewBindings.findChildViewById(rootView, id);
      if (slInvite == null) {
        break missingId;
      }

      id = R.id.sl_pwd;
      ShadowLayout slPwd = ViewBindings.findChildViewById(rootView, id);
      if (slPwd == null) {
        break missingId;
      }

      id = R.id.sl_register;
      ShadowLayout slRegister = ViewBindings.findChildViewById(rootView, id);
      if (slRegister == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      ViewToolbarSimpleBinding binding_statusBarView = ViewToolbarSimpleBinding.bind(statusBarView);

      id = R.id.tv_agreement_privacy;
      MyTextView tvAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement_service;
      MyTextView tvAgreementService = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementService == null) {
        break missingId;
      }

      id = R.id.tv_code;
      MyTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_suffix;
      MyTextView tvEmailSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSuffix == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      MyTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      MyTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MyTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayoutCompat) rootView, cbAgreement, etCode,
          etEmail, etInvite, etPwd, ibPwd, llAgreement, slCode, slEmail, slInvite, slPwd,
          slRegister, binding_statusBarView, tvAgreementPrivacy, tvAgreementService, tvCode,
          tvEmail, tvEmailSuffix, tvInvite, tvPwd, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
