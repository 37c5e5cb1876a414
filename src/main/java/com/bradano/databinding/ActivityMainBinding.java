/*
 * Typed references to the views of R.layout.activity_main, so callers need no findViewById. Both
 * inflate overloads end in bind, which looks up each required child by id and throws a
 * NullPointerException naming the first one missing. The root is itself the DrawerLayout, so
 * getRoot and drawerLayout return the same object.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for R.layout.activity_main: the DrawerLayout root, the toolbar, the bottom navigation and the
 * recent-words list in the end drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    @NonNull
    public final RecyclerView RecyclerView1;
    @NonNull
    public final BottomNavigationView bottomNavView;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final Toolbar toolbar;

    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView RecyclerView1,
            @NonNull BottomNavigationView bottomNavView, @NonNull DrawerLayout drawerLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.RecyclerView1 = RecyclerView1;
        this.bottomNavView = bottomNavView;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, so the returned root is the
        // inflated layout rather than parent; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id on the view that was
        // missing and the exception below can name it.
        missingId:
        {
            id = R.id.RecyclerView1;
            RecyclerView RecyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (RecyclerView1 == null) {
                break missingId;
            }

            id = R.id.bottomNavView;
            BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavView == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root of another type throws
            // ClassCastException here.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, RecyclerView1, bottomNavView, drawerLayout, toolbar);
        }
        // Reached only through a break; the message carries the resource name, for example the
        // name of R.id.toolbar when the toolbar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
