/*
 * Holds typed references to the views of one flying-flower rank row, so each child is found once
 * rather than on every use. Callers either inflate the row layout through one of the inflate
 * methods or wrap an already inflated view with bind, and both paths end in bind. bind fetches the
 * nine child views by id in a fixed order and hands them to the constructor. The binding keeps no
 * other state and every field is final, so each new row view needs its own binding.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.normerix.flying.widget.PagAnimationView;

public final class ItemFlyingFlowerRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView describe;

  /**
   * Bound from R.id.ivHeaderBorder; field names in this class drop the iv and tv prefixes that the
   * layout ids carry, so search the layout by id, not by field name.
   */
  @NonNull
  public final AppCompatImageView headerBorder;

  @NonNull
  public final PagAnimationView headerBorderPag;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView puzzleNum;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView userName;

  public ItemFlyingFlowerRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView describe, @NonNull AppCompatImageView headerBorder,
      @NonNull PagAnimationView headerBorderPag, @NonNull ImageView userHeader,
      @NonNull LinearLayoutCompat layout, @NonNull View line, @NonNull TextView puzzleNum,
      @NonNull TextView rank, @NonNull TextView userName) {
    this.rootView = rootView;
    this.describe = describe;
    this.headerBorder = headerBorder;
    this.headerBorderPag = headerBorderPag;
    this.userHeader = userHeader;
    this.layout = layout;
    this.line = line;
    this.puzzleNum = puzzleNum;
    this.rank = rank;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlyingFlowerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so parent only supplies layout parameters;
   * the root is added by hand afterwards when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ItemFlyingFlowerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flying_flower_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first missing id, and rootView must be a
   * LinearLayoutCompat or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ItemFlyingFlowerRankBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, reported if it is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // only a full run of successful lookups reaches the return.
    missingId: {
      id = R.id.describe;
      TextView describe = ViewBindings.findChildViewById(rootView, id);
      if (describe == null) {
        break missingId;
      }

      // If describe is found but this lookup fails, id stays R.id.ivHeaderBorder and the message
      // ends in its resource name, such as com.normerix.flying:id/ivHeaderBorder.
      id = R.id.ivHeaderBorder;
      AppCompatImageView headerBorder = ViewBindings.findChildViewById(rootView, id);
      if (headerBorder == null) {
        break missingId;
      }

      id = R.id.ivHeaderBorderPag;
      PagAnimationView headerBorderPag = ViewBindings.findChildViewById(rootView, id);
      if (headerBorderPag == null) {
        break missingId;
      }

      id = R.id.ivUserHeader;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvPuzzleNum;
      TextView puzzleNum = ViewBindings.findChildViewById(rootView, id);
      if (puzzleNum == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ItemFlyingFlowerRankBinding((LinearLayoutCompat) rootView, describe, headerBorder,
          headerBorderPag, userHeader, layout, line, puzzleNum, rank, userName);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
