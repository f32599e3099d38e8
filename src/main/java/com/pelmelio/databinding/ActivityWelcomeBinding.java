package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmelio.bayun.R;

/**
 * 引导页面
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 rootView;

    @NonNull
    public final ViewPager2 viewPagerSecond;

    /**
     * The root and viewPagerSecond are both ViewPager2. Each is stored exactly as passed, with no
     * check on whether they are one view.
     */
    public ActivityWelcomeBinding(@NonNull ViewPager2 rootView,
            @NonNull ViewPager2 viewPagerSecond) {
        this.rootView = rootView;
        this.viewPagerSecond = viewPagerSecond;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_welcome, null, false);
        ViewPager2 viewPagerSecond = (ViewPager2) rootView;

        return new ActivityWelcomeBinding((ViewPager2) rootView, viewPagerSecond);
    }
}
