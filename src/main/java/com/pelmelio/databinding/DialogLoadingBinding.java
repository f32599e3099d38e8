/*
 * Inflates the loading dialog layout: a FrameLayout root with one required text view. inflate
 * looks up tv_msg and throws a NullPointerException naming it if it is absent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 加载中对话框
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MyTextView tvMsg;

    /**
     * tvMsg is the only child kept. The root is a plain FrameLayout, stored as passed.
     */
    public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull MyTextView tvMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller attaches the root.
        View rootView = inflater.inflate(R.layout.dialog_loading, null, false);
        int id;
        // With a single lookup, a break here can only mean tv_msg was not found.
        missingId: {
            id = R.id.tv_msg;
            MyTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root.
            return new DialogLoadingBinding((FrameLayout) rootView, tvMsg);
        }
        // Reached only when tv_msg is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
