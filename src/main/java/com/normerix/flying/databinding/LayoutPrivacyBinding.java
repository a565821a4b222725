/*
 * Binds the privacy prompt layout, whose LinearLayoutCompat root holds agree, description and
 * refuse text views. A caller inflates through inflate or wraps an existing view with bind. bind
 * finds the three views by id and builds the binding only if all are present. getRoot returns the
 * same root view the binding was made from.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class LayoutPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView refuse;

  public LayoutPrivacyBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView agree,
      @NonNull TextView desc, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.agree = agree;
    this.desc = desc;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment never happens inside the inflater call itself; it is a separate addView call, made
   * only when attachToParent is true.
   */
  @NonNull
  public static LayoutPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, reported if it is missing.
    int id;
    // Lookup order is agree, desc, refuse, so when several are missing the message names the
    // earliest of them in that order.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      return new LayoutPrivacyBinding((LinearLayoutCompat) rootView, agree, desc, refuse);
    }
    // getResourceName turns the int id into text such as com.normerix.flying:id/desc for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
