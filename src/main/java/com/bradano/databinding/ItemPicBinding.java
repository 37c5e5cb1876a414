/*
 * Holds references to the three children of the item_pic layout: an ImageView and two TextViews
 * under a LinearLayout root. The one-argument inflate passes no parent and no attachment to the
 * three-argument form, which inflates and then calls bind. bind checks pic, pic_mean and pic_word
 * in that order and throws for the first absent one, naming it by resource name.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradano.R;

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView picMean;

  @NonNull
  public final TextView picWord;

  /**
   * Private, so instances come only from bind.
   */
  private ItemPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic,
      @NonNull TextView picMean, @NonNull TextView picWord) {
    this.rootView = rootView;
    this.pic = pic;
    this.picMean = picMean;
    this.picWord = picWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it equals the id that returned null;
    // e.g. a layout lacking pic_word gives a message built from R.id.pic_word.
    missingId: {
      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.pic_mean;
      TextView picMean = ViewBindings.findChildViewById(rootView, id);
      if (picMean == null) {
        break missingId;
      }

      id = R.id.pic_word;
      TextView picWord = ViewBindings.findChildViewById(rootView, id);
      if (picWord == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ItemPicBinding((LinearLayout) rootView, pic, picMean, picWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
