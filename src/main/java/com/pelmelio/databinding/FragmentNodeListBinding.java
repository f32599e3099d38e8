package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 线路列表
 */
public final class FragmentNodeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView nodeRecyclerView;

    /**
     * Both arguments are RecyclerView. Each is stored as passed, with no check on whether the root
     * and the list are the same view.
     */
    public FragmentNodeListBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView nodeRecyclerView) {
        this.rootView = rootView;
        this.nodeRecyclerView = nodeRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
