/*
 * Inflates the home fragment layout and exposes its banner, chronometer, images, shadow cards,
 * text views and a nested status-bar binding as final fields. Unlike the activity bindings,
 * inflate takes a parent and a flag: the parent supplies layout params, and the root is added to
 * it only when the flag is true. Sixteen children are then looked up in a fixed order. The first
 * one that is missing ends the search with a NullPointerException naming its id.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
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

    /**
     * bannerView is a Banner from the com.youth.banner library, found by id like the platform
     * views.
     */
    @NonNull
    public final Banner bannerView;

    /**
     * chronometer is the platform Chronometer; nothing in this binding starts or stops it.
     */
    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final MyImageView ivConnect;

    /**
     * ivNav is a MyImageButton, while ivConnect and ivNode are MyImageView, despite the shared iv
     * prefix.
     */
    @NonNull
    public final MyImageButton ivNav;

    @NonNull
    public final MyImageView ivNode;

    @NonNull
    public final LinearLayoutCompat llNode;

    /**
     * psv is a PictureScrollView found by the id psv.
     */
    @NonNull
    public final PictureScrollView psv;

    /**
     * Three ShadowLayout fields follow, from sl_banner, sl_connect and sl_connect_shadow.
     */
    @NonNull
    public final ShadowLayout slBanner;

    @NonNull
    public final ShadowLayout slConnect;

    @NonNull
    public final ShadowLayout slConnectShadow;

    /**
     * statusBarView is a nested binding, not a view. Reach its views through its own fields.
     */
    @NonNull
    public final ViewStatusBarTransBinding statusBarView;

    @NonNull
    public final MyTextView tvAppName;

    @NonNull
    public final MyTextView tvConnect;

    @NonNull
    public final MyTextView tvMode;

    /**
     * tvNodeName is the only MarqueeTextView; the other four text fields are MyTextView.
     */
    @NonNull
    public final MarqueeTextView tvNodeName;

    @NonNull
    public final MyTextView tvState;

    /**
     * Seventeen views are passed in a fixed order. Several types repeat: two MyImageView, three
     * ShadowLayout, four MyTextView, and LinearLayoutCompat for both the root and llNode.
     * Swapping same-typed arguments still compiles but binds the wrong view.
     */
    public FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner bannerView,
            @NonNull Chronometer chronometer, @NonNull MyImageView ivConnect,
            @NonNull MyImageButton ivNav, @NonNull MyImageView ivNode,
            @NonNull LinearLayoutCompat llNode, @NonNull PictureScrollView psv,
            @NonNull ShadowLayout slBanner, @NonNull ShadowLayout slConnect,
            @NonNull ShadowLayout slConnectShadow, @NonNull ViewStatusBarTransBinding statusBarView,
            @NonNull MyTextView tvAppName, @NonNull MyTextView tvConnect,
            @NonNull MyTextView tvMode, @NonNull MarqueeTextView tvNodeName,
            @NonNull MyTextView tvState) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.chronometer = chronometer;
        this.ivConnect = ivConnect;
        this.ivNav = ivNav;
        this.ivNode = ivNode;
        this.llNode = llNode;
        this.psv = psv;
        this.slBanner = slBanner;
        this.slConnect = slConnect;
        this.slConnectShadow = slConnectShadow;
        this.statusBarView = statusBarView;
        this.tvAppName = tvAppName;
        this.tvConnect = tvConnect;
        this.tvMode = tvMode;
        this.tvNodeName = tvNodeName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root whether or not inflate added it to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attachToRoot is false, so adding is done by
        // the explicit check below.
        View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        // The add happens before any lookup, so when a child is missing the root is already in the
        // parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is written before each lookup, so a break leaves it naming the failing view. If
        // iv_nav were missing, the twelve later lookups would never run and the message would name
        // iv_nav.
        missingId: {
            id = R.id.banner_view;
            Banner bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.chronometer;
            Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.iv_connect;
            MyImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
            if (ivConnect == null) {
                break missingId;
            }

            id = R.id.iv_nav;
            MyImageButton ivNav = ViewBindings.findChildViewById(rootView, id);
            if (ivNav == null) {
                break missingId;
            }

            id = R.id.iv_node;
            MyImageView ivNode = ViewBindings.findChildViewById(rootView, id);
            if (ivNode == null) {
                break missingId;
            }

            id = R.id.ll_node;
            LinearLayoutCompat llNode = ViewBindings.findChildViewById(rootView, id);
            if (llNode == null) {
                break missingId;
            }

            id = R.id.psv;
            PictureScrollView psv = ViewBindings.findChildViewById(rootView, id);
            if (psv == null) {
                break missingId;
            }

            id = R.id.sl_banner;
            ShadowLayout slBanner = ViewBindings.findChildViewById(rootView, id);
            if (slBanner == null) {
                break missingId;
            }

            id = R.id.sl_connect;
            ShadowLayout slConnect = ViewBindings.findChildViewById(rootView, id);
            if (slConnect == null) {
                break missingId;
            }

            id = R.id.sl_connect_shadow;
            ShadowLayout slConnectShadow = ViewBindings.findChildViewById(rootView, id);
            if (slConnectShadow == null) {
                break missingId;
            }

            // status_bar_view is found as a plain View and wrapped in ViewStatusBarTransBinding in
            // the next step.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // Bound only after the null check and before the five text lookups, so this binding is
            // built even if a later text view is missing.
            ViewStatusBarTransBinding binding_statusBarView =
                    ViewStatusBarTransBinding.bind(statusBarView);

            id = R.id.tv_app_name;
            MyTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            MyTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            MyTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_node_name;
            MarqueeTextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNodeName == null) {
                break missingId;
            }

            id = R.id.tv_state;
            MyTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The cast assumes a LinearLayoutCompat root; the seventeen arguments must follow the
            // constructor's order.
            return new FragmentHomeBinding((LinearLayoutCompat) rootView, bannerView, chronometer,
                    ivConnect, ivNav, ivNode, llNode, psv, slBanner, slConnect, slConnectShadow,
                    binding_statusBarView, tvAppName, tvConnect, tvMode, tvNodeName, tvState);
        }
        // Reached only by a break; getResourceName gives the failing id's resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
