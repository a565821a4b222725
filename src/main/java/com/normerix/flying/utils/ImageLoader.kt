/*
 * Single entry point that hands image URLs to the loadImage view extension.
 */
package com.normerix.flying.utils

import android.widget.ImageView
import app.extensions.loadImage

object ImageLoader {
    fun load(view: ImageView, url: String?) {
        view.loadImage(url)
    }
}
