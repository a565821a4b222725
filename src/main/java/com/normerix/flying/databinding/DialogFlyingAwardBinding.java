/*
 * Turns the award dialog's view tree into typed references: a root ConstraintLayout, a
 * LinearLayoutCompat named content and three image and text pairs. Both inflate overloads build
 * the tree from R.layout.dialog_flying_award and pass its root to bind, and a caller that already
 * holds the tree can call bind directly. bind either returns an instance with every field set or
 * throws, so a built binding never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class DialogFlyingAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TextView thirdName;

  public DialogFlyingAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView firstImage,
      @NonNull TextView firstName, @NonNull AppCompatImageView secondImage,
      @NonNull TextView secondName, @NonNull AppCompatImageView thirdImage,
      @NonNull TextView thirdName) {
    this.rootView = rootView;
    this.content = content;
    this.firstImage = firstImage;
    this.firstName = firstName;
    this.secondImage = secondImage;
    this.secondName = secondName;
    this.thirdImage = thirdImage;
    this.thirdName = thirdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlyingAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container to build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlyingAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params that suit
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_flying_award, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, and bind still receives the layout's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlyingAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is set before each search, the failure path can name the absent view. The order
    // of the checks decides which view is named when several are absent: if both secondImage and
    // thirdName are missing, the message names secondImage.
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.firstName;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.secondName;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.thirdName;
      TextView thirdName = ViewBindings.findChildViewById(rootView, id);
      if (thirdName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and any other view type fails
      // here with ClassCastException.
      return new DialogFlyingAwardBinding((ConstraintLayout) rootView, content, firstImage,
          firstName, secondImage, secondName, thirdImage, thirdName);
    }
    // Only a break reaches this line, and getResourceName renders the id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
