/*
 * Holds the views of the fragment_result layout, a RecyclerView and a SmartRefreshLayout under a
 * CoordinatorLayout root. inflate reads the layout unattached, adds it to the parent when asked,
 * then bind finds both children by id and builds the holder, throwing if either is absent.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentResultBinding implements ViewBinding {

    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final CoordinatorLayout rootView;

    private FragmentResultBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView RecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root keeps no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand instead of attaching during inflation makes root the layout's
        // own root, which the CoordinatorLayout cast in bind expects.
        View root = inflater.inflate(R.layout.fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it pointing at the missing view
        // and the exception message names it; RecyclerView is checked before refreshLayout.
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

            return new FragmentResultBinding((CoordinatorLayout) rootView, RecyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
