/*
 * Binds a fuller privacy prompt layout that adds an image with id checked, a guardAgreement text
 * and a protocolLayout row to the agree, description and refuse views. The inflate overloads build
 * the view from the layout resource and then call bind. bind looks up six children by id in
 * declaration order. Only when every lookup succeeds is the root cast to LinearLayoutCompat and
 * all references stored in final fields.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class LayoutPrivacyOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView agree;

  /**
   * Only a reference is held here; the binding itself keeps no checked state.
   */
  @NonNull
  public final AppCompatImageView checked;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView guardAgreement;

  /**
   * Typed as LinearLayoutCompat, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat protocolLayout;

  @NonNull
  public final TextView refuse;

  public LayoutPrivacyOneBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView agree,
      @NonNull AppCompatImageView checked, @NonNull TextView desc, @NonNull TextView guardAgreement,
      @NonNull LinearLayoutCompat protocolLayout, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.agree = agree;
    this.checked = checked;
    this.desc = desc;
    this.guardAgreement = guardAgreement;
    this.protocolLayout = protocolLayout;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false yields a detached root sized for that parent; with true
   * this method adds the root itself, so parent must not be null.
   */
  @NonNull
  public static LayoutPrivacyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privacy_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyOneBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, reported if it is missing.
    int id;
    // Six lookups run in order; any null jumps past the return to the throw below, carrying the id
    // of the view that failed.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.checked;
      AppCompatImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // If agree, checked and desc exist but guardAgreement does not, the thrown message names
      // R.id.guardAgreement, and protocolLayout and refuse are never looked up.
      id = R.id.guardAgreement;
      TextView guardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (guardAgreement == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      LinearLayoutCompat protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      return new LayoutPrivacyOneBinding((LinearLayoutCompat) rootView, agree, checked, desc,
          guardAgreement, protocolLayout, refuse);
    }
    // The int id becomes readable package:type/name text so the exception shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
