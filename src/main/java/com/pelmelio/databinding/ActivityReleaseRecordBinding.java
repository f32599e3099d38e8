/*
 * Inflates the release-record layout and keeps its root, a list, a refresh container and a nested
 * toolbar binding as public final fields. The static inflate looks up each child by id in a fixed
 * order. It stops at the first child that is absent and throws, and otherwise passes the found
 * views to the constructor. getRoot hands back the same LinearLayoutCompat that inflate cast and
 * stored.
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

/**
 * 更新记录页面
 */
public final class ActivityReleaseRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * statusBarView holds a binding built over the included toolbar view, not the view itself.
     */
    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    public ActivityReleaseRecordBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ViewToolbarSimpleBinding statusBarView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false builds a detached tree, so the caller must attach
        // getRoot() itself.
        View rootView = inflater.inflate(R.layout.activity_release_record, null, false);
        int id;
        // id is set before each lookup, so when a lookup comes back null and breaks out, id still
        // names that view. For example, with refresh_layout absent the status_bar_view lookup
        // never runs, and the message names refresh_layout.
        missingId: {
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
            // The nested binding is built only after the null check, from the include view that
            // was found.
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            // The cast assumes the layout's root is a LinearLayoutCompat; any other root type
            // throws ClassCastException here.
            return new ActivityReleaseRecordBinding((LinearLayoutCompat) rootView, recyclerView,
                    refreshLayout, binding_statusBarView);
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
