/*
 * Holds typed references to the privacy screen's root ConstraintLayout and its five text views,
 * built with view binding rather than data binding. inflate builds the layout without attaching
 * it, adds it to the parent itself if asked, and hands the root to bind. bind looks up each child
 * by id and builds the binding only when all five are found. If a child is missing, it throws a
 * NullPointerException that names that id's resource.
 */
package com.valvotra.app.smartoffice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvotra.app.smartoffice.R;

public final class ActivityPrivacyBinding implements ViewBinding {

    /**
     * The layout's own root view, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvContentMessage;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvTitle;

    public ActivityPrivacyBinding(@NonNull ConstraintLayout root, @NonNull TextView tvAccept,
                                   @NonNull TextView tvContentMessage, @NonNull TextView tvContentTitle,
                                   @NonNull TextView tvRefuse, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvAccept = tvAccept;
        this.tvContentMessage = tvContentMessage;
        this.tvContentTitle = tvContentTitle;
        this.tvRefuse = tvRefuse;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the view gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so the value handed to bind
        // is the layout's own root and not the parent. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so after a break it holds the id that failed.
            // For example, if tv_accept is found but tv_content_message is not, the exception
            // names tv_content_message.
            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_content_message;
            TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvContentMessage == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, tvAccept,
                    tvContentMessage, tvContentTitle, tvRefuse, tvTitle);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
