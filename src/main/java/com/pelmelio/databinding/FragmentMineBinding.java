package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 我的
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The root is itself a SwipeRefreshLayout, the same type as the swipeRefresh field. The
     * constructor stores each as passed and does not check whether they are one view.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayoutCompat menuItemOne;

    @NonNull
    public final LinearLayoutCompat menuItemTwo;

    @NonNull
    public final LinearLayoutCompat menuItemThree;

    @NonNull
    public final LinearLayoutCompat menuItemFour;

    @NonNull
    public final LinearLayoutCompat menuItemFive;

    @NonNull
    public final LinearLayoutCompat menuItemSix;

    @NonNull
    public final LinearLayoutCompat menuItemSeven;

    /**
     * The progress indicator keeps its own progress value. This binding sets nothing on it.
     */
    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ShadowLayout shadowCardOne;

    @NonNull
    public final ShadowLayout shadowCardTwo;

    @NonNull
    public final ShadowLayout shadowCardThree;

    @NonNull
    public final ShadowLayout shadowCardFour;

    @NonNull
    public final ShadowLayout shadowCardFive;

    @NonNull
    public final ViewStatusBarTransBinding statusBar;

    @NonNull
    public final MyTextView textOne;

    @NonNull
    public final MyTextView textTwo;

    @NonNull
    public final MyTextView textThree;

    @NonNull
    public final MyTextView textFour;

    @NonNull
    public final MyTextView textFive;

    @NonNull
    public final MyTextView textSix;

    /**
     * The dividers are typed only as View, so any view fits these arguments.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * Twenty-four views are passed in a fixed order. Seven LinearLayoutCompat menu items, five
     * ShadowLayout cards, six MyTextView and two plain View dividers each repeat a type, so a
     * swapped pair compiles but binds the wrong view.
     */
    public FragmentMineBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayoutCompat menuItemOne, @NonNull LinearLayoutCompat menuItemTwo,
            @NonNull LinearLayoutCompat menuItemThree, @NonNull LinearLayoutCompat menuItemFour,
            @NonNull LinearLayoutCompat menuItemFive, @NonNull LinearLayoutCompat menuItemSix,
            @NonNull LinearLayoutCompat menuItemSeven,
            @NonNull LinearProgressIndicator progressIndicator,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ShadowLayout shadowCardOne,
            @NonNull ShadowLayout shadowCardTwo, @NonNull ShadowLayout shadowCardThree,
            @NonNull ShadowLayout shadowCardFour, @NonNull ShadowLayout shadowCardFive,
            @NonNull ViewStatusBarTransBinding statusBar, @NonNull MyTextView textOne,
            @NonNull MyTextView textTwo, @NonNull MyTextView textThree, @NonNull MyTextView textFour,
            @NonNull MyTextView textFive, @NonNull MyTextView textSix, @NonNull View dividerFirst,
            @NonNull View dividerSecond) {
        this.rootView = rootView;
        this.menuItemOne = menuItemOne;
        this.menuItemTwo = menuItemTwo;
        this.menuItemThree = menuItemThree;
        this.menuItemFour = menuItemFour;
        this.menuItemFive = menuItemFive;
        this.menuItemSix = menuItemSix;
        this.menuItemSeven = menuItemSeven;
        this.progressIndicator = progressIndicator;
        this.swipeRefresh = swipeRefresh;
        this.shadowCardOne = shadowCardOne;
        this.shadowCardTwo = shadowCardTwo;
        this.shadowCardThree = shadowCardThree;
        this.shadowCardFour = shadowCardFour;
        this.shadowCardFive = shadowCardFive;
        this.statusBar = statusBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

    /**
     * Returns the SwipeRefreshLayout root, typed as View for ViewBinding.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
