/*
 * Binds the item_searchauto layout, a ConstraintLayout root holding two TextViews, mean and word.
 * inflate creates the view and hands it to bind, which checks mean first and word second and
 * throws naming the first id it fails to find.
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

public final class ItemSearchautoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mean;

  @NonNull
  public final TextView word;

  private ItemSearchautoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mean,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.mean = mean;
    this.word = word;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchautoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchautoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; parent, if
    // given, supplies layout parameters only.
    View root = inflater.inflate(R.layout.item_searchauto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchautoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mean;
      TextView mean = ViewBindings.findChildViewById(rootView, id);
      if (mean == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; both children are known to be non-null by this
      // point.
      return new ItemSearchautoBinding((ConstraintLayout) rootView, mean, word);
    }
    // Reached only through a break, when mean or word was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
