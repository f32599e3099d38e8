/*
 * Inflates the wallet layout and exposes a nested toolbar binding and two text views. inflate
 * looks up the toolbar include first, then tv_balance and tv_unit. It returns the binding only
 * when all three are found, and otherwise throws with the first missing id.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 查看钱包金额详情页面
 */
public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * This is a binding over the included toolbar, not a view; its views are reached through its
     * own fields.
     */
    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    @NonNull
    public final MyTextView tvBalance;

    @NonNull
    public final MyTextView tvUnit;

    /**
     * tvBalance and tvUnit share a type, so only argument order decides which view each field
     * holds. Nothing is checked for null.
     */
    public ActivityWalletBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ViewToolbarSimpleBinding statusBarView, @NonNull MyTextView tvBalance,
            @NonNull MyTextView tvUnit) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.tvBalance = tvBalance;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is built without a parent and is not attached, so the caller must add the
        // root.
        View rootView = inflater.inflate(R.layout.activity_wallet, null, false);
        int id;
        // A null lookup breaks out with id still holding that lookup's id. Since status_bar_view
        // comes first, its binding is built even when tv_balance or tv_unit later turns out to be
        // missing.
        missingId: {
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            id = R.id.tv_balance;
            MyTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            MyTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The cast assumes a LinearLayoutCompat root; tvBalance and tvUnit must stay in
            // constructor order.
            return new ActivityWalletBinding((LinearLayoutCompat) rootView, binding_statusBarView,
                    tvBalance, tvUnit);
        }
        // Reached only through a break; the resource name replaces the bare id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
