/*
 * Binds the study-tips dialog layout to typed fields: a FrameLayout root, two image views, nested
 * layouts, and the text views for tips, deputy and submit. Both inflate overloads inflate
 * R.layout.dialog_study_tips and defer to bind, and bind can also wrap a view the caller supplies.
 * bind checks the children one at a time in field order and either returns a complete binding or
 * throws for the first id it cannot find. The rootLayout field is the root itself, not a child, so
 * it and rootView refer to the same object.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class DialogStudyTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bottomRoll;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView deputy;

  @NonNull
  public final RelativeLayout deputyLayout;

  /**
   * The same object as rootView, because the layout's root carries this id. Code that uses either
   * field changes the same view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AppCompatImageView topRoll;

  public DialogStudyTipsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bottomRoll, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView deputy,
      @NonNull RelativeLayout deputyLayout, @NonNull FrameLayout rootLayout,
      @NonNull TextView submit, @NonNull TextView tips, @NonNull AppCompatImageView topRoll) {
    this.rootView = rootView;
    this.bottomRoll = bottomRoll;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.deputy = deputy;
    this.deputyLayout = deputyLayout;
    this.rootLayout = rootLayout;
    this.submit = submit;
    this.tips = tips;
    this.topRoll = topRoll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, and attachment happens separately so bind
    // always sees the inflated root.
    View root = inflater.inflate(R.layout.dialog_study_tips, parent, false);
    if (attachToParent) {
      // The null annotation allows a null parent, but this branch needs a non-null one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The searches run in field order, so when deputy and tips are both absent the message names
    // deputy.
    missingId: {
      id = R.id.bottomRoll;
      AppCompatImageView bottomRoll = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoll == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deputy;
      TextView deputy = ViewBindings.findChildViewById(rootView, id);
      if (deputy == null) {
        break missingId;
      }

      id = R.id.deputyLayout;
      RelativeLayout deputyLayout = ViewBindings.findChildViewById(rootView, id);
      if (deputyLayout == null) {
        break missingId;
      }

      // No search happens here. findChildViewById looks only inside the children of rootView, so
      // the root's own id could never match. The root is cast and reused instead, and id stays at
      // deputyLayout because this step cannot break out.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.topRoll;
      AppCompatImageView topRoll = ViewBindings.findChildViewById(rootView, id);
      if (topRoll == null) {
        break missingId;
      }

      // rootView is cast again to FrameLayout, matching rootLayout, and the binding's getRoot
      // returns that view.
      return new DialogStudyTipsBinding((FrameLayout) rootView, bottomRoll, constraintLayout,
          contentLayout, deputy, deputyLayout, rootLayout, submit, tips, topRoll);
    }
    // The code is reached only through a break. It turns the last id tried into its qualified name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
