/*
 * Gives typed access to the fragment_sheet_list layout, whose FrameLayout root holds a
 * RecyclerView list and a ViewStub. The inflate overloads and bind share one path: inflation, then
 * bind, which finds each child by id and builds the binding only if both are present.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class FragmentSheetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView sheetList;

  /**
   * The stub is held as found at bind time; once inflated, a ViewStub is replaced in the
   * hierarchy, but this final field keeps pointing at the stub, not at the view it inflates.
   */
  @NonNull
  public final ViewStub viewStub;

  private FragmentSheetListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView sheetList, @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.sheetList = sheetList;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_list, parent, false);
    // attachToParent true needs a non-null parent, because the view is added to it here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sheetList;
      RecyclerView sheetList = ViewBindings.findChildViewById(rootView, id);
      if (sheetList == null) {
        break missingId;
      }

      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSheetListBinding((FrameLayout) rootView, sheetList, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
