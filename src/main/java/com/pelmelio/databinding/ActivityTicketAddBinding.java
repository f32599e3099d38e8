package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 添加工单页面
 */
public final class ActivityTicketAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * This binding keeps no copy of the entered text, so read it from the view each time.
     */
    @NonNull
    public final AppCompatEditText editTextFirst;

    @NonNull
    public final AppCompatEditText editTextSecond;

    @NonNull
    public final ShadowLayout shadowLayoutOne;

    @NonNull
    public final ShadowLayout shadowLayoutTwo;

    @NonNull
    public final ShadowLayout shadowLayoutThree;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    @NonNull
    public final MyTextView textViewFirst;

    @NonNull
    public final MyTextView textViewSecond;

    /**
     * Arguments of the same type sit side by side: two edit texts, three shadow layouts and two
     * text views. Their order is the only thing tying each field to its view.
     */
    public ActivityTicketAddBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText editTextFirst, @NonNull AppCompatEditText editTextSecond,
            @NonNull ShadowLayout shadowLayoutOne, @NonNull ShadowLayout shadowLayoutTwo,
            @NonNull ShadowLayout shadowLayoutThree, @NonNull ViewToolbarSimpleBinding toolbar,
            @NonNull MyTextView textViewFirst, @NonNull MyTextView textViewSecond) {
        this.rootView = rootView;
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.shadowLayoutOne = shadowLayoutOne;
        this.shadowLayoutTwo = shadowLayoutTwo;
        this.shadowLayoutThree = shadowLayoutThree;
        this.toolbar = toolbar;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }

    /**
     * Returns the outer layout held in rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
