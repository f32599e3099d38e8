/*
 * Inflates the home navigation dialog layout and exposes a list and two text views under a
 * ShadowLayout root. inflate looks up recycler_view, tv_positive and tv_title in that order. It
 * returns the binding only when all three exist, and otherwise throws, naming the first one
 * missing.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 首页导航对话框视图
 */
public final class DialogHomeNavBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * recyclerView is found by id below the root; nothing here sets an adapter or a layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyTextView tvPositive;

    @NonNull
    public final MyTextView tvTitle;

    /**
     * tvPositive and tvTitle share a type and are told apart only by their position in the
     * argument list.
     */
    public DialogHomeNavBinding(@NonNull ShadowLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull MyTextView tvPositive,
            @NonNull MyTextView tvTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached, with no parent, so the caller attaches the root.
        View rootView = inflater.inflate(R.layout.dialog_home_nav, null, false);
        int id;
        // Lookups stop at the first null. id was assigned just before that lookup, so it names the
        // missing view in the message.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            MyTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes a ShadowLayout root.
            return new DialogHomeNavBinding((ShadowLayout) rootView, recyclerView, tvPositive,
                    tvTitle);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
