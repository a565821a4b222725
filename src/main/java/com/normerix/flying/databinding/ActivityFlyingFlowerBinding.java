/*
 * Gives typed access to the fourteen child views of the flying flower screen plus its
 * ConstraintLayout root. inflate reads activity_flying_flower and calls bind. bind checks each
 * required ID in the order the fields are declared and builds the binding through the constructor
 * only when all are present. Two of the children, anim and start, are PagAnimationView instances
 * from the app's widget package; the rest are framework or AppCompat views. A missing ID ends bind
 * with a NullPointerException naming it.
 */
package com.normerix.flying.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;
import com.normerix.flying.widget.PagAnimationView;

public final class ActivityFlyingFlowerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PagAnimationView anim;

  @NonNull
  public final FrameLayout award;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView flyName;

  @NonNull
  public final AppCompatImageView help;

  @NonNull
  public final FrameLayout invite;

  @NonNull
  public final AppCompatImageView ivAuthorPic;

  @NonNull
  public final TextView pop;

  @NonNull
  public final FrameLayout rank;

  @NonNull
  public final PagAnimationView start;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout wangqi;

  public ActivityFlyingFlowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagAnimationView anim, @NonNull FrameLayout award, @NonNull AppCompatImageView back,
      @NonNull TextView distance, @NonNull TextView flyName, @NonNull AppCompatImageView help,
      @NonNull FrameLayout invite, @NonNull AppCompatImageView ivAuthorPic, @NonNull TextView pop,
      @NonNull FrameLayout rank, @NonNull PagAnimationView start, @NonNull TextView startText,
      @NonNull TextView title, @NonNull FrameLayout wangqi) {
    this.rootView = rootView;
    this.anim = anim;
    this.award = award;
    this.back = back;
    this.distance = distance;
    this.flyName = flyName;
    this.help = help;
    this.invite = invite;
    this.ivAuthorPic = ivAuthorPic;
    this.pop = pop;
    this.rank = rank;
    this.start = start;
    this.startText = startText;
    this.title = title;
    this.wangqi = wangqi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlyingFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlyingFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root even when parent is non-null, and
    // that root is what bind expects.
    View root = inflater.inflate(R.layout.activity_flying_flower, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, the only place parent is dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlyingFlowerBinding bind(@NonNull View rootView) {
    // This holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.anim;
      // The lookup searches only below rootView and yields null for an absent ID. A
      // PagAnimationView is expected here, and a view of another class under anim throws
      // ClassCastException at this assignment.
      PagAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.award;
      FrameLayout award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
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

      id = R.id.invite;
      FrameLayout invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.ivAuthorPic;
      AppCompatImageView ivAuthorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorPic == null) {
        break missingId;
      }

      id = R.id.pop;
      TextView pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.rank;
      FrameLayout rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.start;
      PagAnimationView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title is a TextView in this layout, while the chat layout binds the same ID to a
      // LinearLayoutCompat. Scoping the lookup to rootView keeps the two apart.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wangqi;
      FrameLayout wangqi = ViewBindings.findChildViewById(rootView, id);
      if (wangqi == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The ConstraintLayout cast then
      // applies to the root itself, which was never searched.
      return new ActivityFlyingFlowerBinding((ConstraintLayout) rootView, anim, award, back,
          distance, flyName, help, invite, ivAuthorPic, pop, rank, start, startText, title, wangqi);
    }
    // For example, if pop and wangqi were both absent, the pop check runs first, so the message
    // names pop and wangqi is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
