/*
 * Gives typed access to the views of the flower rank screen's layout. Both inflate overloads build
 * the tree from activity_fly_flower_rank and hand its root to bind. bind looks up ten required
 * children by ID in a fixed order and passes them, with the RelativeLayout root, to the
 * constructor, which stores them in final fields. bind also works on a tree inflated elsewhere. If
 * any child is absent, no binding is created and a NullPointerException names the first missing
 * ID, so every field of a returned binding is non-null.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.normerix.flying.widget.PagAnimationView;

public final class ActivityFlyFlowerRankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView headerBorder;

  @NonNull
  public final PagAnimationView headerBorderPag;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView puzzleNum;

  @NonNull
  public final TextView puzzleRank;

  @NonNull
  public final TextView userName;

  @NonNull
  public final AppCompatImageView upgrade;

  /**
   * Several fields have different names from the IDs that bind looks them up by. headerBorder,
   * headerBorderPag, userHeader, contentLayout, puzzleNum, puzzleRank and userName come from
   * ivHeaderBorder, ivHeaderBorderPag, ivUserHeader, layout1, tvPuzzleNum, tvPuzzleRank and
   * tvUserName, so search the layout XML by those IDs.
   */
  public ActivityFlyFlowerRankBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView ivHeaderBorder,
      @NonNull PagAnimationView ivHeaderBorderPag, @NonNull ImageView ivUserHeader,
      @NonNull LinearLayoutCompat layout1, @NonNull RecyclerView recycler,
      @NonNull TextView tvPuzzleNum, @NonNull TextView tvPuzzleRank, @NonNull TextView tvUserName,
      @NonNull AppCompatImageView upgrade) {
    this.rootView = rootView;
    this.back = back;
    this.headerBorder = ivHeaderBorder;
    this.headerBorderPag = ivHeaderBorderPag;
    this.userHeader = ivUserHeader;
    this.contentLayout = layout1;
    this.recycler = recycler;
    this.puzzleNum = tvPuzzleNum;
    this.puzzleRank = tvPuzzleRank;
    this.userName = tvUserName;
    this.upgrade = upgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyFlowerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyFlowerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved for it. Attach stays
    // false so that inflate returns the layout root, not the parent; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_fly_flower_rank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, since this is the only place it
      // is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyFlowerRankBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a break out of the labeled block leaves the ID of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none of them carries the ID.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.layout1;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvPuzzleNum;
      TextView puzzleNum = ViewBindings.findChildViewById(rootView, id);
      if (puzzleNum == null) {
        break missingId;
      }

      id = R.id.tvPuzzleRank;
      TextView puzzleRank = ViewBindings.findChildViewById(rootView, id);
      if (puzzleRank == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.upgrade;
      AppCompatImageView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails
      // here, even after all ten children were found.
      return new ActivityFlyFlowerRankBinding((RelativeLayout) rootView, back, headerBorder,
          headerBorderPag, userHeader, contentLayout, recycler, puzzleNum, puzzleRank, userName,
          upgrade);
    }
    // This point is reached only by a break. Lookups run in field order, so if back and upgrade
    // were both absent, only back would be named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
