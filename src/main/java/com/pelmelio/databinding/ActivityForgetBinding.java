package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Views of the password-reset form. All fields are final and non-null, and toolbar is a nested
 * binding.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final MyImageButton backButton;

  /**
   * The four ShadowLayout fields are plain layout containers, so any click handling is attached to
   * these containers.
   */
  @NonNull
  public final ShadowLayout sendCodeLayout;

  @NonNull
  public final ShadowLayout submitLayout;

  @NonNull
  public final ShadowLayout emailLayout;

  @NonNull
  public final ShadowLayout passwordLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  @NonNull
  public final MyTextView emailLabel;

  @NonNull
  public final MyTextView codeLabel;

  @NonNull
  public final MyTextView passwordLabel;

  @NonNull
  public final MyTextView sendCodeText;

  /**
   * Fourteen parameters, many of one type: three edit texts, four ShadowLayouts and four text
   * views. Swapping two of the same type compiles silently, so the argument order must match the
   * parameter order exactly.
   */
  public ActivityForgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText emailInput, @NonNull AppCompatEditText codeInput,
      @NonNull AppCompatEditText passwordInput, @NonNull MyImageButton backButton,
      @NonNull ShadowLayout sendCodeLayout, @NonNull ShadowLayout submitLayout,
      @NonNull ShadowLayout emailLayout, @NonNull ShadowLayout passwordLayout,
      @NonNull ViewToolbarSimpleBinding toolbar, @NonNull MyTextView emailLabel,
      @NonNull MyTextView codeLabel, @NonNull MyTextView passwordLabel,
      @NonNull MyTextView sendCodeText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.backButton = backButton;
    this.sendCodeLayout = sendCodeLayout;
    this.submitLayout = submitLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.toolbar = toolbar;
    this.emailLabel = emailLabel;
    this.codeLabel = codeLabel;
    this.passwordLabel = passwordLabel;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
