/*
 * PAG view that either plays one asset file or builds a composition from several asset files, each
 * scaled and placed in its own rectangle. It reports which rectangle a click lands in. XML
 * attributes can name an asset, a repeat count and autoplay at construction. dispatchTouchEvent
 * records the latest touch point, and the click handler later tests that point against the item
 * rectangles. The item list is kept so that every size change rebuilds the composition at the
 * view's current width and height.
 */
package com.normerix.flying.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.normerix.flying.R;

import java.util.List;

import org.libpag.PAGComposition;
import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PagAnimationView extends PAGView {

    /**
     * Rectangle in view pixels plus the asset to draw in it; note that the constructor takes width
     * and height before left and top.
     */
    public static class AnimationItem{
        public int left;
        public int top;
        public int width;
        public int height;
        public String fileName;

        public AnimationItem(int width, int height, int left, int top, String fileName) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            this.fileName = fileName;
        }
    }

    public boolean autoPlay;
    public List<AnimationItem> animationItems;
    /**
     * Latest touch coordinates in view space, overwritten on every dispatched event, so the last
     * event before the click (the up) decides the hit.
     */
    public float touchX = 0;
    public float touchY = 0;
    public OnPagClickListener clickListener;

    public PagAnimationView(Context context) {
        super(context);
        initAttributes(context, null);
    }


    public PagAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PagAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setAnimFile(String file) {
        setComposition(PAGFile.Load(getContext().getAssets(), file));
    }

    public void setAnimFilePath(String path) {
        setComposition(PAGFile.Load(path));
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagAnimationView);
            String assetAnimationFile = typedArray.getString(R.styleable.PagAnimationView_pagFileName);
            autoPlay = typedArray.getBoolean(R.styleable.PagAnimationView_pagAutoPlay, false);
            // Falls back to one repeat when the attribute is absent.
            int repeatCount =  typedArray.getInteger(R.styleable.PagAnimationView_pagRepeatCount, 1);
            typedArray.recycle();
            setRepeatCount(repeatCount);
            // Autoplay here applies only when an asset was named; otherwise autoPlay is only
            // stored for later setAnimations calls.
            if (!TextUtils.isEmpty(assetAnimationFile)) {
                setComposition(PAGFile.Load(getContext().getAssets(), assetAnimationFile));
                if (autoPlay) {
                    play();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.dispatchTouchEvent(event);
    }

    public void setAnimations(List<AnimationItem> list) {
        // A null or empty list is ignored, leaving the previous items and composition in place.
        if (list != null && !list.isEmpty()) {
            animationItems = list;
            // Sized to the view as it is now; onSizeChanged makes it again once the view has its size.
            PAGComposition composition = PAGComposition.Make(getWidth(), getHeight());
            for (int i = 0; i < list.size(); i ++) {
                composition.addLayer(loadItemFile(list.get(i)));
            }
            setComposition(composition);
            if (autoPlay) {
                play();
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds at the new size from the stored items; before setAnimations has stored a list,
        // the null check there makes this do nothing.
        setAnimations(animationItems);
    }

    public void setOnPagClickListener(OnPagClickListener listener) {
        clickListener = listener;
        // Routes the view's ordinary click to handleClick, which works from the stored touch
        // point.
        setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        if (animationItems != null && !animationItems.isEmpty()) {
            for (AnimationItem item : animationItems) {
                // Bounds are strict and items are checked in list order, so the first hit wins.
                // For example, an item at left 10 with width 100 matches touchX 50 but not touchX
                // 10 or 110.
                if (touchX > item.left && touchX < item.left + item.width
                    && touchY > item.top && touchY < item.top + item.height) {
                    if (clickListener != null) {
                        clickListener.onClick(item);
                    }
                    break;
                }
            }
        } else {
            // With no items every click reports null; with items but no hit the listener is not
            // called at all.
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        }

    }

    public final PAGFile loadItemFile(AnimationItem item) {
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), item.fileName);
        Matrix scale = new Matrix();
        // Scales the file's own size to the item's box, then moves it to left, top. For example, a
        // 200x100 file in a 100x100 item scales by 0.5 and 1.0.
        scale.postScale(item.width * 1.0f/ pagFile.width(), item.height * 1.0f/pagFile.height());
        scale.postTranslate(item.left, item.top);
        pagFile.setMatrix(scale);
        pagFile.setDuration(10000000);
        return pagFile;
    }
}
