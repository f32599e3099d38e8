package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 引导页面
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The root and viewPager are both ViewPager2. Each is stored exactly as passed, with no check
     * on whether they are one view.
     */
    public ActivityWelcomeBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
