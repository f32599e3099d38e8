/*
 * Binds an already inflated view. bind() looks up lav, riv and tv_msg under rootView and casts
 * rootView itself to RelativeLayout. That same RelativeLayout is passed as both rootView and
 * contentLayout, so the two fields name one view. A missing child exits the labeled block and
 * throws NullPointerException with that child's resource name.
 */
package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;
import com.pelmelio.view.RatioImageView;

public final class ViewEmptyMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MyTextView messageView;

  public ViewEmptyMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout contentLayout,
      @NonNull MyTextView messageView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lav;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.riv;
      // riv must be present; a null here throws with riv's resource name just like the other
      // lookups.
      RatioImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // The cast runs after lav and riv are found, so a missing one of them is reported before a
      // ClassCastException from a non-RelativeLayout root.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_msg;
      MyTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ViewEmptyMsgBinding(contentLayout, animationView, contentLayout,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
