package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 提现操作对话框
 */
public final class DialogWithdrawBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * The amount stays as text in the view, and this binding does no parsing.
     */
    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final MyTextView textFirst;

    @NonNull
    public final MyTextView textSecond;

    @NonNull
    public final MyTextView textThird;

    /**
     * The root and shadowLayout are both ShadowLayout, and the three text views share a type. Only
     * argument order decides which view each field holds.
     */
    public DialogWithdrawBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatEditText amountInput, @NonNull ShadowLayout shadowLayout,
            @NonNull MyTextView textFirst, @NonNull MyTextView textSecond,
            @NonNull MyTextView textThird) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.shadowLayout = shadowLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
