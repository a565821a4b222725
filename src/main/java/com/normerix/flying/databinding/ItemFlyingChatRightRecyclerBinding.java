/*
 * Maps the right-side chat list row onto typed fields, with the same views and lookup order as the
 * left-side row but taken from R.layout.item_flying_chat_right_recycler. Either inflate overload
 * inflates that layout and calls bind, and bind can also wrap an existing row view. bind finds
 * each of the seven children by id and builds the binding only when all are present; otherwise it
 * throws, naming the first absent id.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.normerix.flying.widget.PagAnimationView;

public final class ItemFlyingChatRightRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final PagAnimationView headerBorder;

  /**
   * This field is declared as a generic View, so whatever view the layout puts under this id is
   * accepted. Only View methods are available without a cast.
   */
  @NonNull
  public final View headerBorder2;

  @NonNull
  public final AppCompatImageView hook;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poetryName;

  public ItemFlyingChatRightRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView header,
      @NonNull PagAnimationView headerBorder, @NonNull View headerBorder2,
      @NonNull AppCompatImageView hook, @NonNull TextView name, @NonNull TextView poetryName) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.headerBorder = headerBorder;
    this.headerBorder2 = headerBorder2;
    this.hook = hook;
    this.name = name;
    this.poetryName = poetryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyingChatRightRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyingChatRightRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false yields params suited to the container while leaving
    // attachment to the caller or to the branch below.
    View root = inflater.inflate(R.layout.item_flying_chat_right_recycler, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyingChatRightRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The checks run from content to poetryName. A row missing both header and poetryName produces
    // a message naming header.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerBorder;
      PagAnimationView headerBorder = ViewBindings.findChildViewById(rootView, id);
      if (headerBorder == null) {
        break missingId;
      }

      id = R.id.headerBorder2;
      View headerBorder2 = ViewBindings.findChildViewById(rootView, id);
      if (headerBorder2 == null) {
        break missingId;
      }

      id = R.id.hook;
      AppCompatImageView hook = ViewBindings.findChildViewById(rootView, id);
      if (hook == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.poetryName;
      TextView poetryName = ViewBindings.findChildViewById(rootView, id);
      if (poetryName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row view of another type fails here even after
      // all children were found.
      return new ItemFlyingChatRightRecyclerBinding((ConstraintLayout) rootView, content, header,
          headerBorder, headerBorder2, hook, name, poetryName);
    }
    // getResourceName gives a name such as package:id/header, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
