/*
 * Wraps the fragment_splash layout in an object whose fields point at its six required children:
 * five TextViews and one ViewPager2 under a FrameLayout root. Instances come only from the static
 * methods; inflate delegates to bind, and bind checks the children one after another, giving up on
 * the first that is absent. Fields are final and set once, so the binding reflects the view tree
 * as it was at bind time.
 */
package com.bradano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bradano.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView dailyEn;

  @NonNull
  public final TextView dailyZh;

  @NonNull
  public final TextView skipBut;

  @NonNull
  public final ViewPager2 splashContainer;

  @NonNull
  public final TextView textView2;

  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull TextView countDown,
      @NonNull TextView dailyEn, @NonNull TextView dailyZh, @NonNull TextView skipBut,
      @NonNull ViewPager2 splashContainer, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.dailyEn = dailyEn;
    this.dailyZh = dailyZh;
    this.skipBut = skipBut;
    this.splashContainer = splashContainer;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one, so the exception
    // after the block names the first missing child, e.g. R.id.daily_zh when countDown and
    // daily_en were found but daily_zh was not.
    missingId: {
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.daily_en;
      TextView dailyEn = ViewBindings.findChildViewById(rootView, id);
      if (dailyEn == null) {
        break missingId;
      }

      id = R.id.daily_zh;
      TextView dailyZh = ViewBindings.findChildViewById(rootView, id);
      if (dailyZh == null) {
        break missingId;
      }

      id = R.id.skipBut;
      TextView skipBut = ViewBindings.findChildViewById(rootView, id);
      if (skipBut == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      // The lookup's type is inferred from the variable, so a view with this id that is not a
      // ViewPager2 fails with ClassCastException rather than reaching the null check.
      ViewPager2 splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentSplashBinding((FrameLayout) rootView, countDown, dailyEn, dailyZh,
          skipBut, splashContainer, textView2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
