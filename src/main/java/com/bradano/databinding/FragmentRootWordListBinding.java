/*
 * Holds the views of the fragment_root_word_list layout: a RecyclerView and a SmartRefreshLayout
 * under a ConstraintLayout root. inflate reads the layout unattached and optionally adds it to the
 * parent, and bind finds both children by id and returns the holder, or throws naming the first
 * one missing.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRootWordListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentRootWordListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView RecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRootWordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root keeps no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRootWordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation; addView does it afterwards, so root is
        // always the layout root handed to bind.
        View root = inflater.inflate(R.layout.fragment_root_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRootWordListBinding bind(@NonNull View rootView) {
        int id;
        // Example: if RecyclerView is found but refreshLayout is not, the break leaves id at
        // R.id.refreshLayout and the exception names that view.
        missingId:
        {
            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new FragmentRootWordListBinding((ConstraintLayout) rootView, RecyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
