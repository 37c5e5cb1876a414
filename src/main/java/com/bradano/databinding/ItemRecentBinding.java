/*
 * Maps the item_recent layout, a LinearLayout containing two TextViews, to typed fields. inflate
 * inflates the layout and delegates to bind, which fetches mean_recent and then word by id,
 * stopping at the first that is null and throwing with that id's resource name.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class ItemRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView meanRecent;

  @NonNull
  public final TextView word;

  private ItemRecentBinding(@NonNull LinearLayout rootView, @NonNull TextView meanRecent,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.meanRecent = meanRecent;
    this.word = word;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the returned root is
   * detached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mean_recent;
      TextView meanRecent = ViewBindings.findChildViewById(rootView, id);
      if (meanRecent == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemRecentBinding((LinearLayout) rootView, meanRecent, word);
    }
    // Only the id that failed is reported; later children are not checked after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
