/*
 * Inflates the node-list layout, whose root is itself a RecyclerView, and stores that one view
 * twice: as rootView and as nodeRecyclerView. inflate can add the root to a given parent and does
 * no id lookups, so it never throws for a missing child.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmelio.bayun.R;

/**
 * 线路列表
 */
public final class FragmentNodeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView nodeRecyclerView;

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

    @NonNull
    public static FragmentNodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; adding waits for the flag below.
        View rootView = inflater.inflate(R.layout.fragment_node_list, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // There is no lookup: the list is the root cast to RecyclerView, so both fields hold one
        // object.
        RecyclerView nodeRecyclerView = (RecyclerView) rootView;

        return new FragmentNodeListBinding((RecyclerView) rootView, nodeRecyclerView);
    }
}
