/*
 * Inflates the ticket-list layout and exposes a back button, a list, a refresh container, two text
 * views and a nested status-bar binding. The include is wrapped in ViewStatusBarTransBinding
 * rather than the simple toolbar binding used by the ticket sub-pages. inflate finds six children
 * by id in order and binds the status bar include. It either returns a full binding or throws,
 * naming the first missing id.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmelio.bayun.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Holds every view as a public final field set once in the constructor; no field is reassigned
 * after that.
 */
public final class ActivityTicketBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MyImageButton ibBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The status bar is held as a ViewStatusBarTransBinding, so its views are reached through that
     * binding's own fields.
     */
    @NonNull
    public final ViewStatusBarTransBinding statusBarView;

    /**
     * tvRight and tvTitle share the MyTextView type; their ids, tv_right and tv_title, are what
     * separate them.
     */
    @NonNull
    public final MyTextView tvRight;

    @NonNull
    public final MyTextView tvTitle;

    public ActivityTicketBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MyImageButton ibBack, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ViewStatusBarTransBinding statusBarView,
            @NonNull MyTextView tvRight, @NonNull MyTextView tvTitle) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation is detached, with no parent and no attaching, so the caller must add
        // getRoot().
        View rootView = inflater.inflate(R.layout.activity_ticket, null, false);
        int id;
        // The first lookup that returns null ends the block. Because id was set just before that
        // lookup, the thrown message names it. With ib_back absent, no later lookup runs.
        missingId: {
            id = R.id.ib_back;
            MyImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // Created only after the include view passes the null check.
            ViewStatusBarTransBinding binding_statusBarView =
                    ViewStatusBarTransBinding.bind(statusBarView);

            id = R.id.tv_right;
            MyTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes a LinearLayoutCompat root; the arguments follow the constructor's
            // order.
            return new ActivityTicketBinding((LinearLayoutCompat) rootView, ibBack, recyclerView,
                    refreshLayout, binding_statusBarView, tvRight, tvTitle);
        }
        // getResourceName turns the failing id into a readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
