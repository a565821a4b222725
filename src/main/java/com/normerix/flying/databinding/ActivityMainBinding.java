/*
 * Gives typed access to the activity_main layout: a FrameLayout root and a PagAnimationView child
 * with ID pagPeople. bind treats the root as courtyardLayout, so rootView and courtyardLayout hold
 * the same object. Only pagPeople is searched for.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.normerix.flying.widget.PagAnimationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout courtyardLayout;

  @NonNull
  public final PagAnimationView pagPeople;

  public ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courtyardLayout, @NonNull PagAnimationView pagPeople) {
    this.rootView = rootView;
    this.courtyardLayout = courtyardLayout;
    this.pagPeople = pagPeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs
    // because it casts that view to FrameLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself is the courtyard layout.
    FrameLayout courtyardLayout = (FrameLayout) rootView;

    // id is assigned only in the failure branch. The break is the only path to the exception
    // below, so id is always set there.
    int id;
    missingId: {
      PagAnimationView pagPeople = ViewBindings.findChildViewById(rootView, R.id.pagPeople);
      if (pagPeople == null) {
        id = R.id.pagPeople;
        break missingId;
      }

      // No search is done for courtyardLayout, so it can never be the view reported as missing.
      return new ActivityMainBinding((FrameLayout) rootView, courtyardLayout, pagPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
