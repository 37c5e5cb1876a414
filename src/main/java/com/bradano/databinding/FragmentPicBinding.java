/*
 * Holds the views of the fragment_pic layout: inflate reads the layout, optionally adds it to a
 * parent, and hands the root to bind, which finds the one RecyclerView and wraps it with the
 * FrameLayout root.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class FragmentPicBinding implements ViewBinding {

    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    private final FrameLayout rootView;

    private FragmentPicBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView RecyclerView) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout parameters from a container are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view separately, so root is the layout's own
        // root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw; id holds the
        // lookup that failed, so the message names it. The root must be a FrameLayout or the cast
        // throws.
        missingId:
        {
            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            return new FragmentPicBinding((FrameLayout) rootView, RecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
