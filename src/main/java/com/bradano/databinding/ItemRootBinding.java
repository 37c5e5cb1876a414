/*
 * Binds the item_root layout, a LinearLayout root with eight TextViews: item_mean, num, root and
 * word0 through word4. Both inflate overloads inflate the layout and pass it to bind, which looks
 * the eight views up one by one in that order. The first lookup that returns null ends the search
 * and produces a NullPointerException naming that id; the binding is built only if all eight
 * succeed.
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

public final class ItemRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMean;

  @NonNull
  public final TextView num;

  /**
   * Named root but unrelated to getRoot: it is a TextView child, while getRoot returns the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView word0;

  @NonNull
  public final TextView word1;

  @NonNull
  public final TextView word2;

  @NonNull
  public final TextView word3;

  @NonNull
  public final TextView word4;

  private ItemRootBinding(@NonNull LinearLayout rootView, @NonNull TextView itemMean,
      @NonNull TextView num, @NonNull TextView root, @NonNull TextView word0,
      @NonNull TextView word1, @NonNull TextView word2, @NonNull TextView word3,
      @NonNull TextView word4) {
    this.rootView = rootView;
    this.itemMean = itemMean;
    this.num = num;
    this.root = root;
    this.word0 = word0;
    this.word1 = word1;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated layout, not the field of the same name.
    View root = inflater.inflate(R.layout.item_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRootBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order item_mean, num, root, word0 to word4, so a layout missing both
    // word1 and word3 reports only word1.
    missingId: {
      id = R.id.item_mean;
      TextView itemMean = ViewBindings.findChildViewById(rootView, id);
      if (itemMean == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.root;
      TextView root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.word0;
      TextView word0 = ViewBindings.findChildViewById(rootView, id);
      if (word0 == null) {
        break missingId;
      }

      id = R.id.word1;
      TextView word1 = ViewBindings.findChildViewById(rootView, id);
      if (word1 == null) {
        break missingId;
      }

      id = R.id.word2;
      TextView word2 = ViewBindings.findChildViewById(rootView, id);
      if (word2 == null) {
        break missingId;
      }

      id = R.id.word3;
      TextView word3 = ViewBindings.findChildViewById(rootView, id);
      if (word3 == null) {
        break missingId;
      }

      id = R.id.word4;
      TextView word4 = ViewBindings.findChildViewById(rootView, id);
      if (word4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the eight TextViews share one
      // type, so a swapped pair would still compile.
      return new ItemRootBinding((LinearLayout) rootView, itemMean, num, root, word0, word1, word2,
          word3, word4);
    }
    // getResourceName gives the package-qualified name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
