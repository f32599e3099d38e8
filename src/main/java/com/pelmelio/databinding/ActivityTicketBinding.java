package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * Binding for the ticket screen. Unlike the other list screens it has no ViewToolbarSimpleBinding.
 * The back button, title and action text are held directly, with a ViewStatusBarTransBinding for
 * the status bar area.
 */
public final class ActivityTicketBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MyImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ViewStatusBarTransBinding statusBar;

    @NonNull
    public final MyTextView titleText;

    @NonNull
    public final MyTextView actionText;

    public ActivityTicketBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MyImageButton backButton, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewStatusBarTransBinding statusBar,
            @NonNull MyTextView titleText, @NonNull MyTextView actionText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    /**
     * Returns rootView as passed in.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
