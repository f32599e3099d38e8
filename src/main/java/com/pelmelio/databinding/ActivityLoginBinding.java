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
 * Views of the login screen. Its statusBarView is a ViewStatusBarTransBinding, unlike the
 * ViewToolbarSimpleBinding used by the reset and register forms.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final AppCompatEditText etEmail;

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
  public final ShadowLayout slEmail;

  @NonNull
  public final ShadowLayout slLogin;

  @NonNull
  public final ShadowLayout slPwd;

  @NonNull
  public final ViewStatusBarTransBinding statusBarView;

  @NonNull
  public final MyTextView tvAd;

  @NonNull
  public final MyTextView tvAgreementPrivacy;

  @NonNull
  public final MyTextView tvAgreementService;

  @NonNull
  public final MyTextView tvCr;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvForget;

  @NonNull
  public final MyTextView tvPwd;

  @NonNull
  public final MyTextView tvRegister;

  /**
   * Eighteen parameters, eight of them MyTextView. Swapping two labels or texts still compiles, so
   * the argument order must follow the parameter list exactly.
   */
  public ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPwd, @NonNull MyImageButton ibPwd,
      @NonNull LinearLayoutCompat llAgreement, @NonNull ShadowLayout slEmail,
      @NonNull ShadowLayout slLogin, @NonNull ShadowLayout slPwd,
      @NonNull ViewStatusBarTransBinding statusBarView, @NonNull MyTextView tvAd,
      @NonNull MyTextView tvAgreementPrivacy, @NonNull MyTextView tvAgreementService,
      @NonNull MyTextView tvCr, @NonNull MyTextView tvEmail,
      @NonNull MyTextView tvForget, @NonNull MyTextView tvPwd,
      @NonNull MyTextView tvRegister) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ibPwd = ibPwd;
    this.llAgreement = llAgreement;
    this.slEmail = slEmail;
    this.slLogin = slLogin;
    this.slPwd = slPwd;
    this.statusBarView = statusBarView;
    this.tvAd = tvAd;
    this.tvAgreementPrivacy = tvAgreementPrivacy;
    this.tvAgreementService = tvAgreementService;
    this.tvCr = tvCr;
    this.tvEmail = tvEmail;
    this.tvForget = tvForget;
    this.tvPwd = tvPwd;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_login, null, false);
    int id;
    missingId: {
      id = R.id.cb_agreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.sl_email;
      ShadowLayout slEmail = ViewBindings.findChildViewById(rootView, id);
      if (slEmail == null) {
        break missingId;
      }

      id = R.id.sl_login;
      ShadowLayout slLogin = ViewBindings.findChildViewById(rootView, id);
      if (slLogin == null) {
        break missingId;
      }

      id = R.id.sl_pwd;
      ShadowLayout slPwd = ViewBindings.findChildViewById(rootView, id);
      if (slPwd == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      ViewStatusBarTransBinding binding_statusBarView =
          ViewStatusBarTransBinding.bind(statusBarView);

      id = R.id.tv_ad;
      MyTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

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

      id = R.id.tv_cr;
      MyTextView tvCr = ViewBindings.findChildViewById(rootView, id);
      if (tvCr == null) {
        break missingId;
      }

      id = R.id.tv_email;
      MyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      MyTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      MyTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      MyTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayoutCompat) rootView, cbAgreement, etEmail, etPwd,
          ibPwd, llAgreement, slEmail, slLogin, slPwd, binding_statusBarView, tvAd,
          tvAgreementPrivacy, tvAgreementService, tvCr, tvEmail, tvForget, tvPwd, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
