/*
 * Inflates the change-password dialog layout and exposes two password inputs and two text views
 * named cancel and confirm, under a ShadowLayout root. inflate looks up four children in a fixed
 * order. It returns a binding only when all four are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 修改密码对话框
 */
public final class DialogChangePwdBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * oldPasswordInput and newPasswordInput share a type; they are kept apart only by the ids
     * old_password_input and new_password_input and by argument order.
     */
    @NonNull
    public final AppCompatEditText oldPasswordInput;

    @NonNull
    public final AppCompatEditText newPasswordInput;

    /**
     * cancelButton and confirmButton are MyTextView, not button widgets; their names follow the
     * ids cancel_button and confirm_button.
     */
    @NonNull
    public final MyTextView cancelButton;

    @NonNull
    public final MyTextView confirmButton;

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

    @NonNull
    public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing is attached here because no parent is given, so the caller must place getRoot()
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_change_pwd, null, false);
        int id;
        // id is written before each lookup. With new_password_input missing, the two text views
        // are never looked up and the message names new_password_input.
        missingId: {
            id = R.id.old_password_input;
            AppCompatEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordInput == null) {
                break missingId;
            }

            id = R.id.new_password_input;
            AppCompatEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            MyTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MyTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ShadowLayout.
            return new DialogChangePwdBinding((ShadowLayout) rootView, oldPasswordInput,
                    newPasswordInput, cancelButton, confirmButton);
        }
        // Only a break leads here; getResourceName supplies the readable name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
