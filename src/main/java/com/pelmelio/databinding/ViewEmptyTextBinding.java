package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ViewEmptyTextBinding implements ViewBinding {
  /**
   * Not final, and no constructor sets it. It stays null until a caller assigns it, and getRoot
   * returns it unchanged.
   */
  @NonNull
  public LinearLayoutCompat rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
      return rootLayout;
   }
}
