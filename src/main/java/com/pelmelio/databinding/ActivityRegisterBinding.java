package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Views of the registration screen. Every field is final and non-null, and toolbar is a nested
 * binding rather than a view.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatEditText emailInput;

  /**
   * passwordInput and confirmPasswordInput are distinct fields of the same type. Any comparison
   * between them depends on keeping them apart.
   */
  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final AppCompatEditText confirmPasswordInput;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final MyImageButton backButton;

  /**
   * formLayout has the same type as rootView but is a separate field. getRoot returns rootView,
   * never formLayout.
   */
  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final ShadowLayout emailLayout;

  @NonNull
  public final ShadowLayout passwordLayout;

  @NonNull
  public final ShadowLayout confirmLayout;

  @NonNull
  public final ShadowLayout codeLayout;

  @NonNull
  public final ShadowLayout submitLayout;

  @NonNull
  public final ViewToolbarSimpleBinding toolbar;

  @NonNull
  public final MyTextView emailLabel;

  @NonNull
  public final MyTextView passwordLabel;

  @NonNull
  public final MyTextView confirmLabel;

  @NonNull
  public final MyTextView codeLabel;

  @NonNull
  public final MyTextView sendCodeText;

  @NonNull
  public final MyTextView agreeText;

  @NonNull
  public final MyTextView submitText;

  @NonNull
  public final MyTextView loginText;

  /**
   * Twenty-two parameters: four edit texts, five ShadowLayouts and eight MyTextView. Swapping
   * passwordInput with confirmPasswordInput, or any two labels, compiles silently, so the argument
   * order must follow the parameter list exactly.
   */
  public ActivityRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox agreeCheckBox, @NonNull AppCompatEditText emailInput,
      @NonNull AppCompatEditText passwordInput,
      @NonNull AppCompatEditText confirmPasswordInput, @NonNull AppCompatEditText codeInput,
      @NonNull MyImageButton backButton, @NonNull LinearLayoutCompat formLayout,
      @NonNull ShadowLayout emailLayout, @NonNull ShadowLayout passwordLayout,
      @NonNull ShadowLayout confirmLayout, @NonNull ShadowLayout codeLayout,
      @NonNull ShadowLayout submitLayout, @NonNull ViewToolbarSimpleBinding toolbar,
      @NonNull MyTextView emailLabel, @NonNull MyTextView passwordLabel,
      @NonNull MyTextView confirmLabel, @NonNull MyTextView codeLabel,
      @NonNull MyTextView sendCodeText, @NonNull MyTextView agreeText,
      @NonNull MyTextView submitText, @NonNull MyTextView loginText) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.codeInput = codeInput;
    this.backButton = backButton;
    this.formLayout = formLayout;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.codeLayout = codeLayout;
    this.submitLayout = submitLayout;
    this.toolbar = toolbar;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.confirmLabel = confirmLabel;
    this.codeLabel = codeLabel;
    this.sendCodeText = sendCodeText;
    this.agreeText = agreeText;
    this.submitText = submitText;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
