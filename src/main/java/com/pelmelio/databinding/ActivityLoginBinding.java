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
 * Views of the login screen. Its toolbar is a ViewStatusBarTransBinding, unlike the
 * ViewToolbarSimpleBinding used by the reset and register forms.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final MyImageButton backButton;

  /**
   * formLayout has the same type as rootView but is a separate field. getRoot returns rootView,
   * never formLayout.
   */
  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final ShadowLayout loginLayout;

  @NonNull
  public final ShadowLayout registerLayout;

  @NonNull
  public final ShadowLayout forgetLayout;

  @NonNull
  public final ViewStatusBarTransBinding toolbar;

  @NonNull
  public final MyTextView emailLabel;

  @NonNull
  public final MyTextView passwordLabel;

  @NonNull
  public final MyTextView loginText;

  @NonNull
  public final MyTextView registerText;

  @NonNull
  public final MyTextView forgetText;

  @NonNull
  public final MyTextView rememberText;

  @NonNull
  public final MyTextView titleText;

  @NonNull
  public final MyTextView subtitleText;

  /**
   * Eighteen parameters, eight of them MyTextView. Swapping two labels or texts still compiles, so
   * the argument order must follow the parameter list exactly.
   */
  public ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox rememberCheckBox, @NonNull AppCompatEditText emailInput,
      @NonNull AppCompatEditText passwordInput, @NonNull MyImageButton backButton,
      @NonNull LinearLayoutCompat formLayout, @NonNull ShadowLayout loginLayout,
      @NonNull ShadowLayout registerLayout, @NonNull ShadowLayout forgetLayout,
      @NonNull ViewStatusBarTransBinding toolbar, @NonNull MyTextView emailLabel,
      @NonNull MyTextView passwordLabel, @NonNull MyTextView loginText,
      @NonNull MyTextView registerText, @NonNull MyTextView forgetText,
      @NonNull MyTextView rememberText, @NonNull MyTextView titleText,
      @NonNull MyTextView subtitleText) {
    this.rootView = rootView;
    this.rememberCheckBox = rememberCheckBox;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.backButton = backButton;
    this.formLayout = formLayout;
    this.loginLayout = loginLayout;
    this.registerLayout = registerLayout;
    this.forgetLayout = forgetLayout;
    this.toolbar = toolbar;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.loginText = loginText;
    this.registerText = registerText;
    this.forgetText = forgetText;
    this.rememberText = rememberText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
