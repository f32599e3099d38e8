package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 设置页面
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat itemLayout1;

    @NonNull
    public final LinearLayoutCompat itemLayout2;

    @NonNull
    public final LinearLayoutCompat itemLayout3;

    @NonNull
    public final LinearLayoutCompat itemLayout4;

    @NonNull
    public final ShadowLayout shadowCard;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    /**
     * These are the only toggles held here. Their checked state lives in the views, not in this
     * binding.
     */
    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final MyTextView textLabel1;

    @NonNull
    public final MyTextView textLabel2;

    @NonNull
    public final MyTextView textLabel3;

    @NonNull
    public final MyTextView textLabel4;

    @NonNull
    public final MyTextView textLabel5;

    @NonNull
    public final MyTextView textLabel6;

    @NonNull
    public final MyTextView textLabel7;

    /**
     * Sixteen views are passed in one fixed order. Several share a type, so swapping two
     * LinearLayoutCompat, SwitchCompat or MyTextView arguments still compiles but binds the wrong
     * view.
     */
    public ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat itemLayout1, @NonNull LinearLayoutCompat itemLayout2,
            @NonNull LinearLayoutCompat itemLayout3, @NonNull LinearLayoutCompat itemLayout4,
            @NonNull ShadowLayout shadowCard, @NonNull ViewToolbarSimpleBinding toolbar,
            @NonNull SwitchCompat switchOne, @NonNull SwitchCompat switchTwo,
            @NonNull MyTextView textLabel1, @NonNull MyTextView textLabel2,
            @NonNull MyTextView textLabel3, @NonNull MyTextView textLabel4,
            @NonNull MyTextView textLabel5, @NonNull MyTextView textLabel6,
            @NonNull MyTextView textLabel7) {
        this.rootView = rootView;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.shadowCard = shadowCard;
        this.toolbar = toolbar;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
    }

    /**
     * Returns rootView as passed in. The annotation does not guard against null.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
