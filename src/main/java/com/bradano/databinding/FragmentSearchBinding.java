/*
 * Holds the views of the fragment_search layout: a RecyclerView and a GridView under a
 * CoordinatorLayout root. inflate reads the layout unattached and optionally adds it to the
 * parent, then bind looks up both children by id and builds the holder, throwing if either is
 * absent.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class FragmentSearchBinding implements ViewBinding {

    @NonNull
    public final RecyclerView RecyclerView;
    @NonNull
    public final GridView gridview;
    @NonNull
    private final CoordinatorLayout rootView;

    private FragmentSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView RecyclerView, @NonNull GridView gridview) {
        this.rootView = rootView;
        this.RecyclerView = RecyclerView;
        this.gridview = gridview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding separately keeps root as the layout's own root for bind.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, RecyclerView first and gridview second, so the exception
        // names whichever was missing first; the root must be a CoordinatorLayout for the cast.
        missingId:
        {
            id = R.id.RecyclerView;
            RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView == null) {
                break missingId;
            }

            id = R.id.gridview;
            GridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            return new FragmentSearchBinding((CoordinatorLayout) rootView, RecyclerView, gridview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
