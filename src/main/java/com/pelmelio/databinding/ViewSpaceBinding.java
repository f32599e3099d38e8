package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;

public final class ViewSpaceBinding implements ViewBinding {

  /**
   * Not final; inflate() sets it to the inflated root, and getRoot returns it unchanged.
   */
  @NonNull
  public LinearLayoutCompat rootLayout;

  /**
   * The spacer inside the root, so it has layout params to resize.
   */
  @NonNull
  public View view;

  @Override
  @NonNull
  public final View getRoot() {
      return rootLayout;
   }

  @NonNull
  public static ViewSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.view_space, null, false);
    int id;
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      ViewSpaceBinding binding = new ViewSpaceBinding();
      binding.rootLayout = (LinearLayoutCompat) rootView;
      binding.view = view;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
