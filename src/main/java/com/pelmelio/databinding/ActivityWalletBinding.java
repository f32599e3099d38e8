package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pelmelio.view.MyTextView;

/**
 * 查看钱包金额详情页面
 */
public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    @NonNull
    public final MyTextView textOne;

    @NonNull
    public final MyTextView textTwo;

    /**
     * textOne and textTwo share a type, so only argument order decides which view each field
     * holds. Nothing is checked for null.
     */
    public ActivityWalletBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ViewToolbarSimpleBinding toolbar, @NonNull MyTextView textOne,
            @NonNull MyTextView textTwo) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
