package com.normerix.flying.widget;

import androidx.annotation.Nullable;

/**
 * Callback for PagAnimationView taps; item is the item that was hit, or null when the view holds
 * no items.
 */
public interface OnPagClickListener {
    void onClick(@Nullable PagAnimationView.AnimationItem item);
}
