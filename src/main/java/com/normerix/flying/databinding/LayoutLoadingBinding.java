/*
 * Wraps the loading overlay layout with direct references to its animation view, the card that
 * holds it and the loading text. inflate builds the view from the layout resource and passes it to
 * bind, which looks up the three children by id. bind stops at the first missing child and
 * otherwise builds the binding around a FrameLayout root. Every field is set once in the
 * constructor and never reassigned.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.normerix.flying.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final CardView animLayout;

  @NonNull
  public final TextView loading;

  public LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView anim,
      @NonNull CardView animLayout, @NonNull TextView loading) {
    this.rootView = rootView;
    this.anim = anim;
    this.animLayout = animLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is passed to the inflater as false in every case; the view is added to parent
   * afterwards only when requested, so a true flag with a null parent throws.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, reported if it is missing.
    int id;
    // Lookups run anim, animLayout, loading; the first null exits the block, leaving id pointing
    // at that view for the error message.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.animLayout;
      CardView animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLoadingBinding((FrameLayout) rootView, anim, animLayout, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
