/*
 * Implements ViewBinding with no fields or factory methods; getRoot() always returns null, binding
 * nothing.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTicketBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
      return null;
   }
}
