/*
 * Inflates the tips dialog layout and exposes four text views, named title, content, positive and
 * negative, under a ShadowLayout root. inflate reads tv_content, tv_negative, tv_positive and
 * tv_title in that order and returns the binding only when all four are found. Otherwise it
 * throws, naming the first one missing.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 提示信息对话框
 */
public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * Field names reverse the id pattern: contentText comes from tv_content, and the same holds
     * for the other three.
     */
    @NonNull
    public final MyTextView contentText;

    @NonNull
    public final MyTextView negativeText;

    @NonNull
    public final MyTextView positiveText;

    @NonNull
    public final MyTextView titleText;

    public DialogTipsBinding(@NonNull ShadowLayout rootView, @NonNull MyTextView contentText,
            @NonNull MyTextView negativeText, @NonNull MyTextView positiveText,
            @NonNull MyTextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation is detached, so the caller must attach the root.
        View rootView = inflater.inflate(R.layout.dialog_tips, null, false);
        // Leaves the block with the id of the first missing child view.
        int id;
        // The lookup order decides which missing id is reported. With tv_negative and tv_title
        // both absent, the message names tv_negative.
        missingId: {
            id = R.id.tv_content;
            MyTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            MyTextView negativeText = ViewBindings.findChildViewById(rootView, id);
            if (negativeText == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            MyTextView positiveText = ViewBindings.findChildViewById(rootView, id);
            if (positiveText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MyTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes a ShadowLayout root.
            return new DialogTipsBinding((ShadowLayout) rootView, contentText, negativeText,
                    positiveText, titleText);
        }
        // getResourceName converts the failing id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ShadowLayout stored by the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
