/*
 * Turns the fragment_welcome layout into a binding with a RelativeLayout root and five child
 * views. inflate() inflates the layout, adds it to parent only when attachToParent is set, then
 * checks iv, ll_point, sl_done, tv_text and tv_title in that order. The first null lookup exits
 * the labeled block. The id left in id is then turned into a resource name for the
 * NullPointerException message.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

/**
 * Binds the welcome screen. inflate() looks up each view of fragment_welcome.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MyImageView iv;

  @NonNull
  public final LinearLayoutCompat llPoint;

  @NonNull
  public final ShadowLayout slDone;

  @NonNull
  public final MyTextView tvText;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * tvText and tvTitle share a type, so swapping them still compiles. The text would land
   * in the wrong view.
   */
  public FragmentWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView iv, @NonNull LinearLayoutCompat llPoint,
      @NonNull ShadowLayout slDone, @NonNull MyTextView tvText,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.llPoint = llPoint;
    this.slDone = slDone;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // a true attachToParent with a null parent fails at addView.
    View rootView = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Any break skips the return and falls through to the throw below, so a binding is built only
    // when all five views exist.
    missingId: {
      id = R.id.iv;
      MyImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayoutCompat llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      id = R.id.sl_done;
      ShadowLayout slDone = ViewBindings.findChildViewById(rootView, id);
      if (slDone == null) {
        break missingId;
      }

      id = R.id.tv_text;
      MyTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // raises ClassCastException.
      return new FragmentWelcomeBinding((RelativeLayout) rootView, iv, llPoint, slDone, tvText,
          tvTitle);
    }
    // Example: with tv_text absent, iv, ll_point and sl_done pass, id holds R.id.tv_text, and the
    // message ends in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
