/*
 * Binds an already inflated view. bind() looks up ib_back, ib_right, status_bar_view and tv_title
 * in that order, casts the given root to RelativeLayout, and wraps the status bar child in a
 * ViewStatusBarTransBinding. A missing child exits the labeled block and throws
 * NullPointerException naming its resource.
 */
package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

public final class ViewToolbarSimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyImageButton backButton;

  @NonNull
  public final MyImageButton rightButton;

  @NonNull
  public final ViewStatusBarTransBinding statusBarBinding;

  @NonNull
  public final MyTextView titleView;

  public ViewToolbarSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageButton backButton, @NonNull MyImageButton rightButton,
      @NonNull ViewStatusBarTransBinding statusBarBinding,
      @NonNull MyTextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rightButton = rightButton;
    this.statusBarBinding = statusBarBinding;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarSimpleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_back;
      MyImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ib_right;
      MyImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a missing ib_back or ib_right is reported before a
      // wrong root type throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      // Built directly with the child as both arguments, which sets the same fields that
      // ViewStatusBarTransBinding.bind(statusBarView) would set.
      ViewStatusBarTransBinding statusBarBinding =
          new ViewStatusBarTransBinding(statusBarView, statusBarView);

      id = R.id.tv_title;
      MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewToolbarSimpleBinding(rootLayout, backButton, rightButton,
          statusBarBinding, titleView);
    }
    // Example: with tv_title absent, the earlier lookups and the cast pass, id holds
    // R.id.tv_title, and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
