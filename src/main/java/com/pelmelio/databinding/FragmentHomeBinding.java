package com.pelmelio.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MarqueeTextView;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;
import com.pelmelio.view.PictureScrollView;
import com.youth.banner.Banner;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final Banner banner;

    /**
     * The Chronometer keeps its own running state. This binding neither starts nor stops it.
     */
    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final MyImageView logoImage;

    @NonNull
    public final MyImageButton imageButton;

    @NonNull
    public final MyImageView secondImage;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final PictureScrollView pictureScrollView;

    @NonNull
    public final ShadowLayout shadowLayoutOne;

    @NonNull
    public final ShadowLayout shadowLayoutTwo;

    @NonNull
    public final ShadowLayout shadowLayoutThree;

    /**
     * statusBar is a nested binding, not a view. Reach its views through its own fields.
     */
    @NonNull
    public final ViewStatusBarTransBinding statusBar;

    @NonNull
    public final MyTextView textFirst;

    @NonNull
    public final MyTextView textSecond;

    @NonNull
    public final MyTextView textThird;

    @NonNull
    public final MarqueeTextView marqueeText;

    @NonNull
    public final MyTextView textFourth;

    /**
     * Seventeen views are passed in a fixed order. Several types repeat: two MyImageView, three
     * ShadowLayout, four MyTextView, and LinearLayoutCompat for both the root and contentLayout.
     * Swapping same-typed arguments still compiles but binds the wrong view.
     */
    public FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
            @NonNull Chronometer chronometer, @NonNull MyImageView logoImage,
            @NonNull MyImageButton imageButton, @NonNull MyImageView secondImage,
            @NonNull LinearLayoutCompat contentLayout, @NonNull PictureScrollView pictureScrollView,
            @NonNull ShadowLayout shadowLayoutOne, @NonNull ShadowLayout shadowLayoutTwo,
            @NonNull ShadowLayout shadowLayoutThree, @NonNull ViewStatusBarTransBinding statusBar,
            @NonNull MyTextView textFirst, @NonNull MyTextView textSecond,
            @NonNull MyTextView textThird, @NonNull MarqueeTextView marqueeText,
            @NonNull MyTextView textFourth) {
        this.rootView = rootView;
        this.banner = banner;
        this.chronometer = chronometer;
        this.logoImage = logoImage;
        this.imageButton = imageButton;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.pictureScrollView = pictureScrollView;
        this.shadowLayoutOne = shadowLayoutOne;
        this.shadowLayoutTwo = shadowLayoutTwo;
        this.shadowLayoutThree = shadowLayoutThree;
        this.statusBar = statusBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.marqueeText = marqueeText;
        this.textFourth = textFourth;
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
