/*
 * Holds the views of the fragment_privacy_policy layout, two buttons, an image and a text view
 * under a LinearLayout root. inflate reads the layout unattached, adds it to the parent when
 * asked, and passes the root to bind, which looks up each child by id and builds the holder only
 * if all four are found.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {

    @NonNull
    public final Button agreeBtn;
    @NonNull
    public final Button disagreeBtn;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final TextView privacy;
    @NonNull
    private final LinearLayout rootView;

    private FragmentPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull Button agreeBtn, @NonNull Button disagreeBtn, @NonNull ImageView imageView13, @NonNull TextView privacy) {
        this.rootView = rootView;
        this.agreeBtn = agreeBtn;
        this.disagreeBtn = disagreeBtn;
        this.imageView13 = imageView13;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view separately keeps root as the inflated layout
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first one that returns null breaks to the throw, and
        // since id was set just before it, the exception names that view. Example: if agreeBtn is
        // found but disagreeBtn is missing, id is R.id.disagreeBtn when the message is built.
        missingId:
        {
            id = R.id.agreeBtn;
            Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (agreeBtn == null) {
                break missingId;
            }

            id = R.id.disagreeBtn;
            Button disagreeBtn = ViewBindings.findChildViewById(rootView, id);
            if (disagreeBtn == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new FragmentPrivacyPolicyBinding((LinearLayout) rootView, agreeBtn, disagreeBtn, imageView13, privacy);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
