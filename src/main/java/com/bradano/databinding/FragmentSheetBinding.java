/*
 * Binds the fragment_sheet layout to typed fields: a LinearLayout root holding a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads inflate the layout and hand the result to bind, and
 * bind can also be called on a view inflated elsewhere. bind looks the two children up by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find, so a returned
 * instance always has every field set.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only lends its layout parameters, and
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the lookup that failed, e.g.
    // R.id.refreshLayout when RecyclerView is found but the refresh layout is absent.
    missingId: {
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

      return new FragmentSheetBinding((LinearLayout) rootView, RecyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
