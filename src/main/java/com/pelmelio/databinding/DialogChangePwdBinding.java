package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 修改密码对话框
 */
public final class DialogChangePwdBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * The password text stays in the views, and this binding keeps no copy of it.
     */
    @NonNull
    public final AppCompatEditText oldPasswordInput;

    @NonNull
    public final AppCompatEditText newPasswordInput;

    @NonNull
    public final MyTextView cancelButton;

    @NonNull
    public final MyTextView confirmButton;

    /**
     * The two password inputs share a type, as do the two buttons. Swapping such arguments
     * compiles but binds the wrong view.
     */
    public DialogChangePwdBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatEditText oldPasswordInput,
            @NonNull AppCompatEditText newPasswordInput, @NonNull MyTextView cancelButton,
            @NonNull MyTextView confirmButton) {
        this.rootView = rootView;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
