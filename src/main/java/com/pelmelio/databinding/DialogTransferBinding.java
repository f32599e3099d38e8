/*
 * Inflates the transfer dialog layout and exposes one text input and four text views under a
 * ShadowLayout root. inflate looks up et_balance, tv_balance, tv_negative, tv_positive and tv_tips
 * in order, and builds the binding only if all of them are found. Otherwise it throws a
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
 * 划转操作的对话框
 */
public final class DialogTransferBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout rootView;

    /**
     * etBalance is the input and tvBalance a text view. The names differ only in prefix, and the
     * two come from separate ids.
     */
    @NonNull
    public final AppCompatEditText etBalance;

    @NonNull
    public final MyTextView tvBalance;

    @NonNull
    public final MyTextView tvNegative;

    @NonNull
    public final MyTextView tvPositive;

    @NonNull
    public final MyTextView tvTips;

    /**
     * Six arguments are stored as passed. The four MyTextView arguments share a type, so their
     * order must match the fields.
     */
    public DialogTransferBinding(@NonNull ShadowLayout rootView,
            @NonNull AppCompatEditText etBalance, @NonNull MyTextView tvBalance,
            @NonNull MyTextView tvNegative, @NonNull MyTextView tvPositive,
            @NonNull MyTextView tvTips) {
        this.rootView = rootView;
        this.etBalance = etBalance;
        this.tvBalance = tvBalance;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller attaches the root.
        View rootView = inflater.inflate(R.layout.dialog_transfer, null, false);
        int id;
        // id is set before each lookup, so after a break it holds the failing id. With tv_balance
        // missing, the three later lookups are skipped and tv_balance is reported.
        missingId: {
            id = R.id.et_balance;
            AppCompatEditText etBalance = ViewBindings.findChildViewById(rootView, id);
            if (etBalance == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            MyTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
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

            id = R.id.tv_tips;
            MyTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast assumes a ShadowLayout root.
            return new DialogTransferBinding((ShadowLayout) rootView, etBalance, tvBalance,
                    tvNegative, tvPositive, tvTips);
        }
        // Reached only by a break; the message carries the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
