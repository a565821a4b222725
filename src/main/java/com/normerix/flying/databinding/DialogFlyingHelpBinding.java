/*
 * Gives typed access to the help dialog's root ConstraintLayout and its one LinearLayoutCompat.
 * The view comes either from inflating R.layout.dialog_flying_help or from a view the caller
 * passes to bind, and a missing child raises an exception instead of yielding a null field.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class DialogFlyingHelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  public DialogFlyingHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and it is attached below when attachToParent is
    // true, which then needs it non-null.
    View root = inflater.inflate(R.layout.dialog_flying_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyingHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This line is reached only when content was found, and it needs the root to be a
      // ConstraintLayout or the cast throws.
      return new DialogFlyingHelpBinding((ConstraintLayout) rootView, content);
    }
    // The message names the resource, for example package:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
