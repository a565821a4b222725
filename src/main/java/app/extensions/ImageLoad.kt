/*
 * Extension functions that load images into an ImageView through Glide with different sizing,
 * caching, placeholder and thumbnail setups, plus String helpers that read a local image file's
 * pixel size or test a string against the web URL pattern. Each loader first returns without
 * loading when ScreenUtils.isUnavailable reports the view's context unusable, then builds one
 * Glide request that ends in into(this). calculateInSampleSize needs options already filled by a
 * bounds-only decode. loadImageForGrid hands its square size to loadImageForSize.
 */
package app.extensions

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.normerix.flying.R

/**
 * 计算图片采样率
 */
internal fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    // outHeight and outWidth come from an earlier decode of these same options; when the image
    // already fits within the requested size, the sample size stays 1.
    val (height: Int, width: Int) = outHeight to outWidth  // 元组
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // The sample size doubles while both halved sides still reach the request. For example,
        // 4000x3000 with a request of 1000x750 gives halves of 2000x1500: 1 becomes 2, 2 becomes
        // 4, and at 4 the width check fails (500 < 1000), so 4 is returned.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }
    return inSampleSize
}

/**
 * 只解码尺寸，像素数超过屏幕两倍即为大图
 */
fun String.isBigImage(): Boolean {
    val options: BitmapFactory.Options = BitmapFactory.Options()
    // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates no
    // bitmap.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this, options)
    // For example, on a 1080x1920 screen the limit is 4147200 pixels, so a 3000x2000 image
    // (6000000 pixels) counts as big.
    return options.outWidth * options.outHeight > ScreenUtils.getScreenWidth() * ScreenUtils.getScreenHeight() * 2
}

fun ImageView.loadImage(
    data: String?,
    @DrawableRes placeholderId: Int = R.color.color333333
) {
    if (ScreenUtils.isUnavailable(this.context)) return
    Glide.with(this.context).load(data).placeholder(placeholderId).into(this)
}

fun ImageView.loadImageForAvatar(
    data: String?,
    @DrawableRes placeholderId: Int = R.mipmap.ic_launcher,
    _2x: Boolean = true,
) {
    if (ScreenUtils.isUnavailable(this.context)) return

    // Avatars are decoded as a square of about a 4.6th of the screen width; 1080 / 4.6 = 234.78,
    // truncated to 234 px.
    val size = (ScreenUtils.getScreenWidth() / 4.6).toInt()
    // 非空地址时加载带 _2x 后缀的图片
    val newUrl = if (data != null && data.isNotEmpty() && _2x) {
        "${data}_2x"
    } else {
        // A null or empty address, or _2x set to false, passes data through unchanged.
        data
    }
    Glide.with(this.context).asBitmap().load(newUrl).placeholder(placeholderId).override(size, size).into(this)
}

fun ImageView.loadImageForGrid(
    data: String?,
    @DrawableRes placeholderId: Int = R.color.color333333
) {
    if (ScreenUtils.isUnavailable(this.context)) return

    // Grid cells are a third of the screen width, 360 px on a 1080 px screen.
    val size = ScreenUtils.getScreenWidth() / 3
    loadImageForSize(data, size, size, placeholderId)
}

fun ImageView.loadImageForSize(
    data: String?,
    width: Int,
    height: Int,
    @DrawableRes placeholderId: Int = R.color.color333333
) {
    if (ScreenUtils.isUnavailable(this.context)) return
    Glide.with(this.context)
        .load(data)
        .placeholder(placeholderId)
        .fitCenter()
        .override(width, height)
        .into(this)
}

fun ImageView.loadImageWithThumb(data: String, thumb: Float = 0.1f) {
    if (ScreenUtils.isUnavailable(this.context)) return
    // thumbnail(0.1f) first shows a copy at a tenth of the target size. Before layout the view's
    // width and height are 0, so the override size falls back to the screen size.
    Glide.with(this.context)
        .load(data)
        .skipMemoryCache(false) // 不跳过内存缓存
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 交由系统去选择是否使用缓存策略
        .thumbnail(thumb)
        .override(
            if (this.width <= 0) ScreenUtils.getScreenWidth() else this.width,
            if (this.height <= 0) ScreenUtils.getScreenHeight() else this.height
        )
        .into(this)
}

fun ImageView.loadImageWithoutCache(
    data: String?,
    @DrawableRes placeholderId: Int = R.color.color333333
) {
    if (ScreenUtils.isUnavailable(this.context)) return
    // Both caches are bypassed, so every call fetches and decodes the image again.
    Glide.with(this.context)
        .load(data)
        .placeholder(placeholderId)
        .skipMemoryCache(true) // 不使用内存缓存
        .diskCacheStrategy(DiskCacheStrategy.NONE) // 不使用磁盘缓存
        .into(this)
}

fun ImageView.loadImageWithoutPlaceHolderAndThumb(data: String, thumb:String,success: () -> Unit, fail: () -> Unit) {
    if (ScreenUtils.isUnavailable(this.context)) return

    // The thumbnail request and the main request share the same success and fail callbacks, so
    // either callback can run twice, and both can run in one load, for example when the thumbnail
    // fails and the main image succeeds.
    Glide.with(this.context)
        .load(data)
        .skipMemoryCache(false) // 不跳过内存缓存
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC) // 交由系统去选择是否使用缓存策略
        .thumbnail(Glide.with(this.context).load(thumb)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    fail.invoke()
                    // Returning false lets Glide go on with its own handling of the failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    success.invoke()
                    return false
                }
            }))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                fail.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide still set the loaded drawable on the view.
                success.invoke()
                return false
            }

        })
        .into(this)
}

fun String.isNetImage(): Boolean {
    // matches() requires the whole string to fit Patterns.WEB_URL, not just part of it.
    return Patterns.WEB_URL.matcher(this).matches()
}
