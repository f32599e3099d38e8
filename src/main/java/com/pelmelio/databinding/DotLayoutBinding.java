/*
 * Implements ViewBinding without holding any view or inflating a layout, and getRoot returns null.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 圆点布局，没有根视图
 */
public final class DotLayoutBinding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
