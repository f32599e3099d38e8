/*
 * Inflates the add-ticket layout and exposes two text inputs, three shadow containers, two text
 * views and a nested toolbar binding. inflate looks up eight children in a fixed order and builds
 * the toolbar binding from the include it finds. It then calls the constructor. If any child is
 * absent, it throws a NullPointerException naming the first missing id instead.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.pelmelio.bayun.R;
import com.pelmelio.view.MyTextView;

/**
 * 添加工单页面
 */
public final class ActivityTicketAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * etContent and etSub share a type; they are matched to fields only through their ids,
     * et_content and et_sub.
     */
    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final AppCompatEditText etSub;

    /**
     * slCommit, slContent and slSub share the ShadowLayout type; the ids sl_commit, sl_content and
     * sl_sub keep them apart.
     */
    @NonNull
    public final ShadowLayout slCommit;

    @NonNull
    public final ShadowLayout slContent;

    @NonNull
    public final ShadowLayout slSub;

    @NonNull
    public final ViewToolbarSimpleBinding statusBarView;

    @NonNull
    public final MyTextView tvContent;

    @NonNull
    public final MyTextView tvSub;

    /**
     * Nine arguments are stored as given. Because several types repeat, a swapped pair still
     * compiles and binds the wrong view.
     */
    public ActivityTicketAddBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatEditText etContent, @NonNull AppCompatEditText etSub,
            @NonNull ShadowLayout slCommit, @NonNull ShadowLayout slContent,
            @NonNull ShadowLayout slSub, @NonNull ViewToolbarSimpleBinding statusBarView,
            @NonNull MyTextView tvContent, @NonNull MyTextView tvSub) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etSub = etSub;
        this.slCommit = slCommit;
        this.slContent = slContent;
        this.slSub = slSub;
        this.statusBarView = statusBarView;
        this.tvContent = tvContent;
        this.tvSub = tvSub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must
        // attach the root.
        View rootView = inflater.inflate(R.layout.activity_ticket_add, null, false);
        int id;
        // id is reassigned before every lookup, so after a break it holds the id that failed. If
        // et_sub were missing, for instance, sl_commit and every later id would never be looked
        // up, and the message would name et_sub.
        missingId: {
            id = R.id.et_content;
            AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_sub;
            AppCompatEditText etSub = ViewBindings.findChildViewById(rootView, id);
            if (etSub == null) {
                break missingId;
            }

            id = R.id.sl_commit;
            ShadowLayout slCommit = ViewBindings.findChildViewById(rootView, id);
            if (slCommit == null) {
                break missingId;
            }

            id = R.id.sl_content;
            ShadowLayout slContent = ViewBindings.findChildViewById(rootView, id);
            if (slContent == null) {
                break missingId;
            }

            id = R.id.sl_sub;
            ShadowLayout slSub = ViewBindings.findChildViewById(rootView, id);
            if (slSub == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            // Built only once the include view is known to be non-null.
            ViewToolbarSimpleBinding binding_statusBarView =
                    ViewToolbarSimpleBinding.bind(statusBarView);

            id = R.id.tv_content;
            MyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            MyTextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // The root cast must match the layout; a root that is not a LinearLayoutCompat throws
            // ClassCastException before any binding exists.
            return new ActivityTicketAddBinding((LinearLayoutCompat) rootView, etContent, etSub,
                    slCommit, slContent, slSub, binding_statusBarView, tvContent, tvSub);
        }
        // Only a break reaches here, with id naming the missing view; getResourceName gives its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
