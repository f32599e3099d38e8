package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;

/**
 * 工单消息详情
 */
public final class ActivityTicketMsgBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * This binding holds no copy of the typed message, so read inputEdit each time it is needed.
     */
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ShadowLayout shadowLayout;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    /**
     * All seven views are stored without checks. A null argument is kept and fails only when that
     * field is used.
     */
    public ActivityTicketMsgBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText inputEdit, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout contentLayout,
            @NonNull ShadowLayout shadowLayout, @NonNull ViewToolbarSimpleBinding toolbar) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.contentLayout = contentLayout;
        this.shadowLayout = shadowLayout;
        this.toolbar = toolbar;
    }

    /**
     * Returns the outer LinearLayoutCompat, typed as View to match ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
