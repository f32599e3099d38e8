package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Views of the access-control screen. Every field is final and marked non-null, so once the
 * binding exists its views need no null checks.
 */
public final class ActivityAccessControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final MyImageButton backButton;

  @NonNull
  public final MyImageButton addButton;

  @NonNull
  public final MyImageButton saveButton;

  @NonNull
  public final RecyclerView appList;

  /**
   * toolbar is a nested binding, not a view. Reach its views through its own fields.
   */
  @NonNull
  public final ViewStatusBarTransBinding toolbar;

  @NonNull
  public final MyTextView titleText;

  /**
   * Several parameters share a type, so passing two of them in swapped order still compiles.
   */
  public ActivityAccessControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText searchInput, @NonNull MyImageButton backButton,
      @NonNull MyImageButton addButton, @NonNull MyImageButton saveButton,
      @NonNull RecyclerView appList, @NonNull ViewStatusBarTransBinding toolbar,
      @NonNull MyTextView titleText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.addButton = addButton;
    this.saveButton = saveButton;
    this.appList = appList;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the view to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_access_control, null, false);
    int id;
    missingId: {
      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.back_button;
      MyImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.add_button;
      MyImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      MyImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewStatusBarTransBinding binding_toolbar = ViewStatusBarTransBinding.bind(toolbar);

      id = R.id.title_text;
      MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityAccessControlBinding((LinearLayoutCompat) rootView, searchInput,
          backButton, addButton, saveButton, appList, binding_toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
