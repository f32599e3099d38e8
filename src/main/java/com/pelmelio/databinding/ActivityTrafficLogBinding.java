/*
 * Inflates the traffic-log layout and keeps its root, a list, a refresh container and a nested
 * toolbar binding as final fields. inflate looks up three children in order and builds the binding
 * only if all of them are present. Otherwise it throws, naming the first missing id. Its structure
 * and lookup order match the release-record binding.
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
 * 流量记录页面
 */
public final class ActivityTrafficLogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    /**
     * Four references are stored as given, with no null checks beyond the annotations.
     */
    public ActivityTrafficLogBinding(@NonNull LinearLayoutCompat rootView,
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
    public static ActivityTrafficLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation is detached with no parent, so the caller attaches getRoot().
        View rootView = inflater.inflate(R.layout.activity_traffic_log, null, false);
        int id;
        // Because id is set before each lookup, a break leaves it on the failing view. With
        // recycler_view absent, neither later id is looked up.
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
            // Bound only after the include passes the null check.
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            // The root must be a LinearLayoutCompat, or the cast throws.
            return new ActivityTrafficLogBinding((LinearLayoutCompat) rootView, recyclerView,
                    refreshLayout, binding_statusBarView);
        }
        // Maps the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
