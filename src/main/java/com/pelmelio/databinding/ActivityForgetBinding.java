package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Views of the password-reset form. All fields are final and non-null, and statusBarView is a
 * nested binding.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final MyImageButton ibPwd;

  /**
   * The four ShadowLayout fields are plain layout containers, so any click handling is attached to
   * these containers.
   */
  @NonNull
  public final ShadowLayout slCode;

  @NonNull
  public final ShadowLayout slCommit;

  @NonNull
  public final ShadowLayout slEmail;

  @NonNull
  public final ShadowLayout slPwd;

  @NonNull
  public final ViewToolbarSimpleBinding statusBarView;

  @NonNull
  public final MyTextView tvCode;

  @NonNull
  public final MyTextView tvEmail;

  @NonNull
  public final MyTextView tvPwd;

  @NonNull
  public final MyTextView tvSend;

  /**
   * Fourteen parameters, many of one type: three edit texts, four ShadowLayouts and four text
   * views. Swapping two of the same type compiles silently, so the argument order must match the
   * parameter order exactly.
   */
  public ActivityForgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPwd, @NonNull MyImageButton ibPwd,
      @NonNull ShadowLayout slCode, @NonNull ShadowLayout slCommit,
      @NonNull ShadowLayout slEmail, @NonNull ShadowLayout slPwd,
      @NonNull ViewToolbarSimpleBinding statusBarView, @NonNull MyTextView tvCode,
      @NonNull MyTextView tvEmail, @NonNull MyTextView tvPwd,
      @NonNull MyTextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ibPwd = ibPwd;
    this.slCode = slCode;
    this.slCommit = slCommit;
    this.slEmail = slEmail;
    this.slPwd = slPwd;
    this.statusBarView = statusBarView;
    this.tvCode = tvCode;
    this.tvEmail = tvEmail;
    this.tvPwd = tvPwd;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_forget, null, false);
    int id;
    missingId: {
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

      id = R.id.sl_code;
      ShadowLayout slCode = ViewBindings.findChildViewById(rootView, id);
      if (slCode == null) {
        break missingId;
      }

      id = R.id.sl_commit;
      ShadowLayout slCommit = ViewBindings.findChildViewById(rootView, id);
      if (slCommit == null) {
        break missingId;
      }

      id = R.id.sl_email;
      ShadowLayout slEmail = ViewBindings.findChildViewById(rootView, id);
      if (slEmail == null) {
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
      ViewToolbarSimpleBinding binding_statusBarView = ViewToolbarSimpleBinding.bind(statusBarView);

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

      return new ActivityForgetBinding((LinearLayoutCompat) rootView, etCode, etEmail, etPwd,
          ibPwd, slCode, slCommit, slEmail, slPwd, binding_statusBarView, tvCode, tvEmail, tvPwd,
          tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
