/*
 * Inflates the mine fragment layout, whose root is a SwipeRefreshLayout. It exposes menu rows, a
 * progress indicator, shadow cards, text views, two badge views and a nested status-bar binding.
 * inflate can add the root to a given parent, then looks up twenty-two children by id in a fixed
 * order and fills refreshLayout by casting the root instead of by lookup. The first missing id
 * stops the lookups and becomes a thrown NullPointerException. Otherwise all twenty-four
 * constructor arguments are passed, with the root object appearing twice.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 我的
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The root is itself a SwipeRefreshLayout, the same type as the refreshLayout field. The
     * constructor stores each as passed and does not check whether they are one view.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    /**
     * Seven LinearLayoutCompat fields run from llFlow through llTicket, each from its own ll_ id.
     */
    @NonNull
    public final LinearLayoutCompat llFlow;

    @NonNull
    public final LinearLayoutCompat llInvite;

    @NonNull
    public final LinearLayoutCompat llKefu;

    @NonNull
    public final LinearLayoutCompat llOrder;

    @NonNull
    public final LinearLayoutCompat llPurse;

    @NonNull
    public final LinearLayoutCompat llSetting;

    @NonNull
    public final LinearLayoutCompat llTicket;

    /**
     * progress is a Material LinearProgressIndicator, found by the id progress.
     */
    @NonNull
    public final LinearProgressIndicator progress;

    /**
     * refreshLayout is not looked up: inflate casts the root to fill it, so it and rootView hold
     * the same object.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Five ShadowLayout fields follow; slPlan and slPlanNone come from the separate ids sl_plan
     * and sl_plan_none.
     */
    @NonNull
    public final ShadowLayout slLogout;

    @NonNull
    public final ShadowLayout slPlan;

    @NonNull
    public final ShadowLayout slPlanNone;

    @NonNull
    public final ShadowLayout slRenew;

    @NonNull
    public final ShadowLayout slResetTraffic;

    /**
     * A nested binding over the status bar include; its views are reached through its own fields.
     */
    @NonNull
    public final ViewStatusBarTransBinding statusBarView;

    /**
     * Six MyTextView fields follow, each from the tv_ id of the same name.
     */
    @NonNull
    public final MyTextView tvEmail;

    @NonNull
    public final MyTextView tvFlow;

    @NonNull
    public final MyTextView tvInvite;

    @NonNull
    public final MyTextView tvPlanExpire;

    @NonNull
    public final MyTextView tvPlanName;

    @NonNull
    public final MyTextView tvPurse;

    /**
     * The badges are typed only as View, so any view fits these arguments.
     */
    @NonNull
    public final View viewOrderBadge;

    @NonNull
    public final View viewTicketBadge;

    /**
     * Twenty-four views are passed in a fixed order. Seven LinearLayoutCompat menu items, five
     * ShadowLayout cards, six MyTextView and two plain View badges each repeat a type, so a
     * swapped pair compiles but binds the wrong view.
     */
    public FragmentMineBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayoutCompat llFlow, @NonNull LinearLayoutCompat llInvite,
            @NonNull LinearLayoutCompat llKefu, @NonNull LinearLayoutCompat llOrder,
            @NonNull LinearLayoutCompat llPurse, @NonNull LinearLayoutCompat llSetting,
            @NonNull LinearLayoutCompat llTicket,
            @NonNull LinearProgressIndicator progress,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShadowLayout slLogout,
            @NonNull ShadowLayout slPlan, @NonNull ShadowLayout slPlanNone,
            @NonNull ShadowLayout slRenew, @NonNull ShadowLayout slResetTraffic,
            @NonNull ViewStatusBarTransBinding statusBarView, @NonNull MyTextView tvEmail,
            @NonNull MyTextView tvFlow, @NonNull MyTextView tvInvite,
            @NonNull MyTextView tvPlanExpire,
            @NonNull MyTextView tvPlanName, @NonNull MyTextView tvPurse,
            @NonNull View viewOrderBadge,
            @NonNull View viewTicketBadge) {
        this.rootView = rootView;
        this.llFlow = llFlow;
        this.llInvite = llInvite;
        this.llKefu = llKefu;
        this.llOrder = llOrder;
        this.llPurse = llPurse;
        this.llSetting = llSetting;
        this.llTicket = llTicket;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.slLogout = slLogout;
        this.slPlan = slPlan;
        this.slPlanNone = slPlanNone;
        this.slRenew = slRenew;
        this.slResetTraffic = slResetTraffic;
        this.statusBarView = statusBarView;
        this.tvEmail = tvEmail;
        this.tvFlow = tvFlow;
        this.tvInvite = tvInvite;
        this.tvPlanExpire = tvPlanExpire;
        this.tvPlanName = tvPlanName;
        this.tvPurse = tvPurse;
        this.viewOrderBadge = viewOrderBadge;
        this.viewTicketBadge = viewTicketBadge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the SwipeRefreshLayout root, the same object inflate stores in refreshLayout.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params, and attachToRoot false leaves adding to the check below.
        View rootView = inflater.inflate(R.layout.fragment_mine, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        // This runs before the lookups, so a missing child throws after the root is already in the
        // parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // id is written before every lookup, so a null result breaks out with id naming that view.
        // With ll_kefu missing, for instance, the nineteen later lookups are skipped and the
        // message names ll_kefu.
        missingId: {
            id = R.id.ll_flow;
            LinearLayoutCompat llFlow = ViewBindings.findChildViewById(rootView, id);
            if (llFlow == null) {
                break missingId;
            }

            id = R.id.ll_invite;
            LinearLayoutCompat llInvite = ViewBindings.findChildViewById(rootView, id);
            if (llInvite == null) {
                break missingId;
            }

            id = R.id.ll_kefu;
            LinearLayoutCompat llKefu = ViewBindings.findChildViewById(rootView, id);
            if (llKefu == null) {
                break missingId;
            }

            id = R.id.ll_order;
            LinearLayoutCompat llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }

            id = R.id.ll_purse;
            LinearLayoutCompat llPurse = ViewBindings.findChildViewById(rootView, id);
            if (llPurse == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayoutCompat llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_ticket;
            LinearLayoutCompat llTicket = ViewBindings.findChildViewById(rootView, id);
            if (llTicket == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is the SwipeRefreshLayout, so it is cast here instead of looked up. This
            // step sets no id and cannot break out.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.sl_logout;
            ShadowLayout slLogout = ViewBindings.findChildViewById(rootView, id);
            if (slLogout == null) {
                break missingId;
            }

            id = R.id.sl_plan;
            ShadowLayout slPlan = ViewBindings.findChildViewById(rootView, id);
            if (slPlan == null) {
                break missingId;
            }

            id = R.id.sl_plan_none;
            ShadowLayout slPlanNone = ViewBindings.findChildViewById(rootView, id);
            if (slPlanNone == null) {
                break missingId;
            }

            id = R.id.sl_renew;
            ShadowLayout slRenew = ViewBindings.findChildViewById(rootView, id);
            if (slRenew == null) {
                break missingId;
            }

            id = R.id.sl_reset_traffic;
            ShadowLayout slResetTraffic = ViewBindings.findChildViewById(rootView, id);
            if (slResetTraffic == null) {
                break missingId;
            }

            // The status bar include is found as a plain View and wrapped in the next step.
            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // Built after the null check and before the text and badge lookups, so it exists even
            // when one of those later lookups fails.
            ViewStatusBarTransBinding binding_statusBarView =
                    ViewStatusBarTransBinding.bind(statusBarView);

            id = R.id.tv_email;
            MyTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_flow;
            MyTextView tvFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvFlow == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            MyTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_plan_expire;
            MyTextView tvPlanExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanExpire == null) {
                break missingId;
            }

            id = R.id.tv_plan_name;
            MyTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }

            id = R.id.tv_purse;
            MyTextView tvPurse = ViewBindings.findChildViewById(rootView, id);
            if (tvPurse == null) {
                break missingId;
            }

            // view_order_badge and view_ticket_badge are the last two lookups, so a miss on either
            // is reported only after every other child was found.
            id = R.id.view_order_badge;
            View viewOrderBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewOrderBadge == null) {
                break missingId;
            }

            id = R.id.view_ticket_badge;
            View viewTicketBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewTicketBadge == null) {
                break missingId;
            }

            // rootView and refreshLayout receive the same object here. The argument order must
            // match the constructor's twenty-four parameters.
            return new FragmentMineBinding((SwipeRefreshLayout) rootView, llFlow, llInvite, llKefu,
                    llOrder, llPurse, llSetting, llTicket, progress, refreshLayout, slLogout,
                    slPlan, slPlanNone, slRenew, slResetTraffic, binding_statusBarView, tvEmail,
                    tvFlow, tvInvite, tvPlanExpire, tvPlanName, tvPurse, viewOrderBadge,
                    viewTicketBadge);
        }
        // Reached only by a break; getResourceName turns the failing id into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
