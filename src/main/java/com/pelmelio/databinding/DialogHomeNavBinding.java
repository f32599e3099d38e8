package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 首页导航对话框视图
 */
public final class DialogHomeNavBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyTextView firstText;

    @NonNull
    public final MyTextView secondText;

    /**
     * firstText and secondText share a type and are told apart only by their position in the
     * argument list.
     */
    public DialogHomeNavBinding(@NonNull ShadowLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull MyTextView firstText,
            @NonNull MyTextView secondText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns the ShadowLayout root, typed as View to match ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
