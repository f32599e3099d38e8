/*
 * Inflates the settings layout and exposes its rows, switches, text views, a shadow card and a
 * nested toolbar binding as public final fields. inflate resolves fifteen child ids in a fixed
 * order and wraps the status bar include in its own binding. It then passes everything, with the
 * cast root, to the constructor. The first id that resolves to null ends the search and turns into
 * a NullPointerException naming that id, so inflate either sets every field or returns no binding.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 设置页面
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llAccessControlMode;

    @NonNull
    public final LinearLayoutCompat llBuildTime;

    @NonNull
    public final LinearLayoutCompat llTgGroup;

    @NonNull
    public final LinearLayoutCompat llVersion;

    /**
     * slTgGroup and llTgGroup come from separate ids, sl_tg_group and ll_tg_group, so they are two
     * distinct lookups even though their names pair up.
     */
    @NonNull
    public final ShadowLayout slTgGroup;

    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    /**
     * The two SwitchCompat fields share a type; only their ids, switch_expired and switch_traffic,
     * tell them apart.
     */
    @NonNull
    public final SwitchCompat switchExpired;

    @NonNull
    public final SwitchCompat switchTraffic;

    /**
     * Seven MyTextView fields follow. They share one type, so the constructor cannot catch two of
     * them being passed in swapped order.
     */
    @NonNull
    public final MyTextView tvAccessControlMode;

    @NonNull
    public final MyTextView tvAccessControlPackages;

    @NonNull
    public final MyTextView tvAgreementPrivacy;

    @NonNull
    public final MyTextView tvAgreementService;

    @NonNull
    public final MyTextView tvBuildTime;

    @NonNull
    public final MyTextView tvChangePwd;

    @NonNull
    public final MyTextView tvVersion;

    public ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llAccessControlMode,
            @NonNull LinearLayoutCompat llBuildTime,
            @NonNull LinearLayoutCompat llTgGroup, @NonNull LinearLayoutCompat llVersion,
            @NonNull ShadowLayout slTgGroup, @NonNull ViewToolbarSimpleBinding statusBarView,
            @NonNull SwitchCompat switchExpired, @NonNull SwitchCompat switchTraffic,
            @NonNull MyTextView tvAccessControlMode, @NonNull MyTextView tvAccessControlPackages,
            @NonNull MyTextView tvAgreementPrivacy, @NonNull MyTextView tvAgreementService,
            @NonNull MyTextView tvBuildTime, @NonNull MyTextView tvChangePwd,
            @NonNull MyTextView tvVersion) {
        this.rootView = rootView;
        this.llAccessControlMode = llAccessControlMode;
        this.llBuildTime = llBuildTime;
        this.llTgGroup = llTgGroup;
        this.llVersion = llVersion;
        this.slTgGroup = slTgGroup;
        this.statusBarView = statusBarView;
        this.switchExpired = switchExpired;
        this.switchTraffic = switchTraffic;
        this.tvAccessControlMode = tvAccessControlMode;
        this.tvAccessControlPackages = tvAccessControlPackages;
        this.tvAgreementPrivacy = tvAgreementPrivacy;
        this.tvAgreementService = tvAgreementService;
        this.tvBuildTime = tvBuildTime;
        this.tvChangePwd = tvChangePwd;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is built with no parent and is not attached, so the caller is responsible for
        // adding getRoot() to a window or container.
        View rootView = inflater.inflate(R.layout.activity_setting, null, false);
        int id;
        // Each step first writes id and then looks it up, so a null result breaks out with id
        // still naming the missing view. With ll_build_time absent, for example, the thirteen
        // later lookups never run and the message reports ll_build_time.
        missingId: {
            id = R.id.ll_access_control_mode;
            LinearLayoutCompat llAccessControlMode = ViewBindings.findChildViewById(rootView, id);
            if (llAccessControlMode == null) {
                break missingId;
            }

            id = R.id.ll_build_time;
            LinearLayoutCompat llBuildTime = ViewBindings.findChildViewById(rootView, id);
            if (llBuildTime == null) {
                break missingId;
            }

            id = R.id.ll_tg_group;
            LinearLayoutCompat llTgGroup = ViewBindings.findChildViewById(rootView, id);
            if (llTgGroup == null) {
                break missingId;
            }

            id = R.id.ll_version;
            LinearLayoutCompat llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion == null) {
                break missingId;
            }

            id = R.id.sl_tg_group;
            ShadowLayout slTgGroup = ViewBindings.findChildViewById(rootView, id);
            if (slTgGroup == null) {
                break missingId;
            }

            // The toolbar include is found as a plain View because only its id is known here; its
            // own binding is created from it in the next step.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // This runs before the switch lookups, so whatever bind does on the include has
            // already happened even if a later id turns out to be missing.
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            id = R.id.switch_expired;
            SwitchCompat switchExpired = ViewBindings.findChildViewById(rootView, id);
            if (switchExpired == null) {
                break missingId;
            }

            id = R.id.switch_traffic;
            SwitchCompat switchTraffic = ViewBindings.findChildViewById(rootView, id);
            if (switchTraffic == null) {
                break missingId;
            }

            id = R.id.tv_access_control_mode;
            MyTextView tvAccessControlMode = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessControlMode == null) {
                break missingId;
            }

            id = R.id.tv_access_control_packages;
            MyTextView tvAccessControlPackages = ViewBindings.findChildViewById(rootView, id);
            if (tvAccessControlPackages == null) {
                break missingId;
            }

            id = R.id.tv_agreement_privacy;
            MyTextView tvAgreementPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_agreement_service;
            MyTextView tvAgreementService = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementService == null) {
                break missingId;
            }

            id = R.id.tv_build_time;
            MyTextView tvBuildTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBuildTime == null) {
                break missingId;
            }

            id = R.id.tv_change_pwd;
            MyTextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (tvChangePwd == null) {
                break missingId;
            }

            id = R.id.tv_version;
            MyTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat. The argument order must
            // match the constructor exactly, since many parameters share a type.
            return new ActivitySettingBinding((LinearLayoutCompat) rootView, llAccessControlMode,
                    llBuildTime, llTgGroup, llVersion, slTgGroup, binding_statusBarView,
                    switchExpired, switchTraffic, tvAccessControlMode, tvAccessControlPackages,
                    tvAgreementPrivacy, tvAgreementService, tvBuildTime, tvChangePwd, tvVersion);
        }
        // Reached only through a break. getResourceName maps the id to its resource name, so the
        // message names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
