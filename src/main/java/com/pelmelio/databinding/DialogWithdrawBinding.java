/*
 * Inflates the withdraw dialog layout and exposes an account input, an inner ShadowLayout and
 * three text views under a ShadowLayout root. inflate looks up et_account, sl_type, tv_negative,
 * tv_positive and tv_type in order, and returns the binding only when all five exist. The first
 * absent one ends the lookups and is named in a thrown NullPointerException.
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
 * 提现操作对话框
 */
public final class DialogWithdrawBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * The account stays as text in the view, and this binding does no parsing.
     */
    @NonNull
    public final AppCompatEditText etAccount;

    /**
     * slType is found by id sl_type, while the root comes straight from the inflate result.
     */
    @NonNull
    public final ShadowLayout slType;

    @NonNull
    public final MyTextView tvNegative;

    @NonNull
    public final MyTextView tvPositive;

    @NonNull
    public final MyTextView tvType;

    /**
     * The root and slType are both ShadowLayout, and the three text views share a type. Only
     * argument order decides which view each field holds.
     */
    public DialogWithdrawBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatEditText etAccount, @NonNull ShadowLayout slType,
            @NonNull MyTextView tvNegative, @NonNull MyTextView tvPositive,
            @NonNull MyTextView tvType) {
        this.rootView = rootView;
        this.etAccount = etAccount;
        this.slType = slType;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation is detached, so the caller attaches the root.
        View rootView = inflater.inflate(R.layout.dialog_withdraw, null, false);
        int id;
        // Each id is set before its lookup. With sl_type missing, the three text views are never
        // looked up and the message names sl_type.
        missingId: {
            id = R.id.et_account;
            AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.sl_type;
            ShadowLayout slType = ViewBindings.findChildViewById(rootView, id);
            if (slType == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            MyTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            MyTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_type;
            MyTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The cast assumes a ShadowLayout root; the arguments follow the constructor's order
            // exactly.
            return new DialogWithdrawBinding((ShadowLayout) rootView, etAccount, slType,
                    tvNegative, tvPositive, tvType);
        }
        // Only a break reaches this; the failing id becomes its resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
