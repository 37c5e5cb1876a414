/*
 * Gives typed access to the fragment_test_per_day layout, a FrameLayout root whose single required
 * child is a ViewPager2 stored in ViewPage2. Inflation always runs through bind, which looks the
 * pager up by id and throws if it is absent.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bradano.R;

public final class FragmentTestPerDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 ViewPage2;

  private FragmentTestPerDayBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 ViewPage2) {
    this.rootView = rootView;
    this.ViewPage2 = ViewPage2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestPerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestPerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the new root, not parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_test_per_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestPerDayBinding bind(@NonNull View rootView) {
    int id;
    // With one child the block has one exit: a null lookup leads straight to the exception for
    // R.id.ViewPage2.
    missingId: {
      id = R.id.ViewPage2;
      ViewPager2 ViewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (ViewPage2 == null) {
        break missingId;
      }

      // The cast fails for a root other than FrameLayout.
      return new FragmentTestPerDayBinding((FrameLayout) rootView, ViewPage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
