/*
 * Holds the views of the fragment_review layout: a RecyclerView, a SmartRefreshLayout and a
 * ViewStub under a CoordinatorLayout root. inflate reads the layout unattached and optionally adds
 * it to the parent, and bind looks up the three children by id in order, returning the holder only
 * when all are present.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentReviewBinding implements ViewBinding {

    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Keeps the stub object found at bind time; once a ViewStub is inflated it removes itself from
     * the tree, so this reference then no longer points at a view in the layout.
     */
    @NonNull
    public final ViewStub viewStub;

    private FragmentReviewBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView RecyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
        this.refreshLayout = refreshLayout;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // root stays the layout's own root because attachment is done separately with addView.
        View root = inflater.inflate(R.layout.fragment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so breaking out leaves id at the first missing view and the
        // message names it; the root must be a CoordinatorLayout or the cast throws.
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

            id = R.id.viewStub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            return new FragmentReviewBinding((CoordinatorLayout) rootView, RecyclerView, refreshLayout, viewStub);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
