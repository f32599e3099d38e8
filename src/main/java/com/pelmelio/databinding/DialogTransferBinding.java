package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 划转操作的对话框
 */
public final class DialogTransferBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * The amount is kept as text in the view. Any parsing into a number is left to the caller.
     */
    @NonNull
    public final AppCompatEditText amountInput;

    @NonNull
    public final MyTextView textFirst;

    @NonNull
    public final MyTextView textSecond;

    @NonNull
    public final MyTextView textThird;

    @NonNull
    public final MyTextView textFourth;

    /**
     * Four MyTextView arguments follow the amount input in a fixed order. Swapping any two
     * compiles but binds the wrong views.
     */
    public DialogTransferBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatEditText amountInput, @NonNull MyTextView textFirst,
            @NonNull MyTextView textSecond, @NonNull MyTextView textThird,
            @NonNull MyTextView textFourth) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
