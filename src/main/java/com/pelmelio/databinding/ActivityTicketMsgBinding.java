/*
 * Inflates the ticket message layout and exposes a message input, a list, a refresh container, a
 * reply row, a shadow container and a nested toolbar binding. inflate finds six children by id in
 * order, binds the toolbar include last, and passes everything to the constructor. If it cannot
 * find a child, it throws a NullPointerException naming the first id that failed.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;

/**
 * 工单消息详情
 */
public final class ActivityTicketMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * This binding holds no copy of the typed message, so read etContent each time it is needed.
     */
    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * rlReply is a platform RelativeLayout, while slReply is a ShadowLayout; they come from
     * separate ids, rl_reply and sl_reply.
     */
    @NonNull
    public final RelativeLayout rlReply;

    @NonNull
    public final ShadowLayout slReply;

    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    /**
     * Seven arguments are stored as passed; the constructor adds no checks of its own.
     */
    public ActivityTicketMsgBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etContent, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlReply,
            @NonNull ShadowLayout slReply, @NonNull ViewToolbarSimpleBinding statusBarView) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlReply = rlReply;
        this.slReply = slReply;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false builds a detached tree that the caller must
        // attach.
        View rootView = inflater.inflate(R.layout.activity_ticket_msg, null, false);
        int id;
        // Each lookup writes id first, so a break leaves id naming the missing view. If rl_reply
        // were absent, sl_reply and status_bar_view would not be looked up, and the message would
        // name rl_reply.
        missingId: {
            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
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

            id = R.id.rl_reply;
            RelativeLayout rlReply = ViewBindings.findChildViewById(rootView, id);
            if (rlReply == null) {
                break missingId;
            }

            id = R.id.sl_reply;
            ShadowLayout slReply = ViewBindings.findChildViewById(rootView, id);
            if (slReply == null) {
                break missingId;
            }

            // status_bar_view is the last lookup here, so its binding is built only when every
            // other child was found.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            // The cast requires the layout root to be a LinearLayoutCompat.
            return new ActivityTicketMsgBinding((LinearLayoutCompat) rootView, etContent,
                    recyclerView, refreshLayout, rlReply, slReply, binding_statusBarView);
        }
        // Reached only by a break; the message carries the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
