package com.pelmelio.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmelio.view.MyTextView;

/**
 * 加载中对话框
 */
public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MyTextView messageText;

    /**
     * messageText is the only child kept. The root is a plain FrameLayout, stored as passed.
     */
    public DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull MyTextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
