/*
 * Binds the item_recent_date_header layout, a ConstraintLayout root with two TextViews, dateheader
 * and wordheader. The view is created by inflate or supplied by the caller to bind, which resolves
 * both children by id in order and returns a binding only if each is found.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class ItemRecentDateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateheader;

  @NonNull
  public final TextView wordheader;

  private ItemRecentDateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateheader, @NonNull TextView wordheader) {
    this.rootView = rootView;
    this.dateheader = dateheader;
    this.wordheader = wordheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the header root itself and only borrows
    // layout parameters from parent.
    View root = inflater.inflate(R.layout.item_recent_date_header, parent, false);
    // Requires a non-null parent when attachToParent is true; the view is added here, after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentDateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps id at the failed lookup, e.g. R.id.wordheader if dateheader
    // exists but wordheader does not.
    missingId: {
      id = R.id.dateheader;
      TextView dateheader = ViewBindings.findChildViewById(rootView, id);
      if (dateheader == null) {
        break missingId;
      }

      id = R.id.wordheader;
      TextView wordheader = ViewBindings.findChildViewById(rootView, id);
      if (wordheader == null) {
        break missingId;
      }

      return new ItemRecentDateHeaderBinding((ConstraintLayout) rootView, dateheader, wordheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
