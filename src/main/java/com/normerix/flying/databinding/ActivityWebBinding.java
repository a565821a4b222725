/*
 * Gives typed access to the activity_web layout: a FrameLayout root with a back button, a title
 * TextView and a FrameLayout named webContainer. inflate builds the tree and calls bind. bind
 * finds the three children in that order and builds the binding, or throws a NullPointerException
 * naming the first missing ID.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webContainer;

  public ActivityWebBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TextView title, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attach stays false so that bind gets the
    // layout root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webContainer;
      // webContainer is found as an ordinary child FrameLayout; the binding holds it but adds no
      // views to it.
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // This runs only after all three lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a FrameLayout.
      return new ActivityWebBinding((FrameLayout) rootView, back, title, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
