/*
 * Gives typed access to the views of the flying chat screen's layout, whose root is a
 * ConstraintLayout. Either inflate overload reads activity_flying_chat and ends in bind, which
 * resolves twelve required children in field order and passes them to the constructor. The binding
 * holds only these references and keeps no other state. A failed lookup aborts with a
 * NullPointerException carrying the missing ID's resource name.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFlyingChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView correct;

  @NonNull
  public final AppCompatEditText edit;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final TextView flyName;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView send;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayoutCompat title;

  /**
   * topBg is held as a plain View, so any view class under that ID satisfies bind, and callers get
   * no widget-specific methods from this field.
   */
  @NonNull
  public final View topBg;

  public ActivityFlyingChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView correct,
      @NonNull AppCompatEditText edit, @NonNull ConstraintLayout editLayout,
      @NonNull TextView flyName, @NonNull AppCompatImageView help, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView send, @NonNull AppCompatImageView share,
      @NonNull LinearLayoutCompat title, @NonNull View topBg) {
    this.rootView = rootView;
    this.back = back;
    this.correct = correct;
    this.edit = edit;
    this.editLayout = editLayout;
    this.flyName = flyName;
    this.help = help;
    this.recycler = recycler;
    this.refresh = refresh;
    this.send = send;
    this.share = share;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyingChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root even when a parent is
    // given; the parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_flying_chat, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyingChatBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's ID,
    // which skips the constructor call.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.correct;
      AppCompatImageView correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.edit;
      // The generic result is cast to the declared type at this assignment. A view of a different
      // class under this ID therefore throws ClassCastException instead of reaching the null
      // check.
      AppCompatEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.editLayout;
      ConstraintLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.flyName;
      TextView flyName = ViewBindings.findChildViewById(rootView, id);
      if (flyName == null) {
        break missingId;
      }

      id = R.id.help;
      AppCompatImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // R.id.title names a LinearLayoutCompat here. The lookup is scoped to this rootView, so
      // views with the same ID in other layouts are never matched.
      id = R.id.title;
      LinearLayoutCompat title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all twelve children were found. A wrong
      // root type is therefore reported with ClassCastException, not with the missing-ID message.
      return new ActivityFlyingChatBinding((ConstraintLayout) rootView, back, correct, edit,
          editLayout, flyName, help, recycler, refresh, send, share, title, topBg);
    }
    // getResourceName converts the numeric ID to its full package:type/name form, and the message
    // reports that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
