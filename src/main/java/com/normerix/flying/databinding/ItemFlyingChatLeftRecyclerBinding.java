/*
 * Wraps one left-side chat list row, a ConstraintLayout holding the text views content, name and
 * poetryName, the image views header and hook, and two header border views. inflate builds the row
 * from R.layout.item_flying_chat_left_recycler and hands its root to bind. bind resolves every
 * child by id and throws on the first one missing, so a returned binding has all seven children
 * set.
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

public final class ItemFlyingChatLeftRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final PagAnimationView headerBorder;

  /**
   * The type is plain View, so this field accepts any view type the layout puts under this id.
   * Callers get only View methods without a cast.
   */
  @NonNull
  public final View headerBorder2;

  @NonNull
  public final AppCompatImageView hook;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView poetryName;

  public ItemFlyingChatLeftRecyclerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemFlyingChatLeftRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The row inflates with no container, so the root's layout attributes have nothing to build
    // params against until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlyingChatLeftRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the row layout params that fit the list
    // container without attaching it. A list adapter usually passes false and lets the list add
    // the row.
    View root = inflater.inflate(R.layout.item_flying_chat_left_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlyingChatLeftRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each check records its id before searching, and the first null leaves the block. If hook and
    // name are both absent, the message reports hook.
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

      // The cast needs the row's root to be a ConstraintLayout, and any other type throws
      // ClassCastException here.
      return new ItemFlyingChatLeftRecyclerBinding((ConstraintLayout) rootView, content, header,
          headerBorder, headerBorder2, hook, name, poetryName);
    }
    // The missing id becomes a qualified resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
