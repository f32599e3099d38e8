/*
 * Binds an already inflated view whose root is a LinearLayoutCompat holding a MyTextView with id
 * tv. bind() builds the instance with the no-arg constructor and then fills both public fields.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

public final class ViewEmptyTextBinding implements ViewBinding {
  /**
   * Not final; bind() sets it to the bound root, and getRoot returns it unchanged.
   */
  @NonNull
  public LinearLayoutCompat rootLayout;

  /**
   * Not final and set only by bind(); an instance made with the implicit constructor keeps it
   * null.
   */
  @NonNull
  public MyTextView tv;

  @Override
  @NonNull
  public final View getRoot() {
      return rootLayout;
   }

  @NonNull
  public static ViewEmptyTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv;
      MyTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      ViewEmptyTextBinding binding = new ViewEmptyTextBinding();
      binding.rootLayout = (LinearLayoutCompat) rootView;
      binding.tv = tv;
      return binding;
    }
    // Reached only when tv is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
