/*
 * Gives typed access to the network-error layout: a back image, a retry button and a retry
 * message. Both inflate paths end in bind, which requires all three children, found by id in the
 * order net_back, retry_btn, retry_txt. Only then is the FrameLayout root cast and wrapped. A
 * missing child is reported by its resource name in an exception rather than returned as null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normerix.flying.R;

public final class LayoutNetErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from R.id.net_back; the underscored layout ids map to camel-case field names.
   */
  @NonNull
  public final AppCompatImageView netBack;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final TextView retryTxt;

  public LayoutNetErrorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView netBack,
      @NonNull TextView retryBtn, @NonNull TextView retryTxt) {
    this.rootView = rootView;
    this.netBack = netBack;
    this.retryBtn = retryBtn;
    this.retryTxt = retryTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent but attachToParent false, the parent only shapes the root's layout parameters
   * and the caller must add the view itself.
   */
  @NonNull
  public static LayoutNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetErrorBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, reported if it is missing.
    int id;
    // If net_back and retry_btn resolve but retry_txt does not, the break leaves id as
    // R.id.retry_txt and the exception names that id.
    missingId: {
      id = R.id.net_back;
      AppCompatImageView netBack = ViewBindings.findChildViewById(rootView, id);
      if (netBack == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_txt;
      TextView retryTxt = ViewBindings.findChildViewById(rootView, id);
      if (retryTxt == null) {
        break missingId;
      }

      return new LayoutNetErrorBinding((FrameLayout) rootView, netBack, retryBtn, retryTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
