/*
 * Groups stand-alone Context helpers for unit conversion, package info, system bar sizes, storage
 * folders, settings, permission checks, soft input mode and JSON output. None of them share state.
 * Three of the folder helpers choose external or internal storage by checking the mount state at
 * the moment of the call.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.normerix.flying.utils.MapTypeAdapter
import java.io.File

/**
 * Adding 0.5f before truncating rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5 +
 * 0.5, which becomes 28 px.
 */
fun Context.dip(value: Int): Int =
    (value * resources.displayMetrics.density + 0.5f).toInt()

fun Context.dip(value: Float): Int =
    (value * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Rounds the same way but uses scaledDensity, so the user's font scale is included.
 */
fun Context.sp(value: Int): Int =
    (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()

fun Context.sp(value: Float): Int =
    (value * resources.displayMetrics.scaledDensity + 0.5f).toInt()

/**
 * The inverse conversion is not rounded, so 28 px at density 2.75 gives about 10.18.
 */
fun Context.px2dip(px: Int): Float =
    px / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float =
    px / resources.displayMetrics.scaledDensity

val Context.appVersionCode: Int
    get() {
        // Returns 0 if the package lookup throws.
        return try {
            packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            0
        }
    }

val Context.appVersionName: String
    get() {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            "1.0.0"
        }
    }

val Context.statusBarHeight: Int
    get() {
        // Looks up the platform dimen by name; an id of 0 means it was not found, and the height
        // is then reported as 0.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

val Context.navigationBarHeight: Int
    get() {
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Unlike statusBarHeight, this uses getDimensionPixelOffset, which truncates instead of
        // rounding.
        return if (resId > 0) resources.getDimensionPixelOffset(resId) else 0
    }

fun Context.getCommonDir(): File {
    // Neither branch creates the folder; callers must do so if they need it.
    return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        File(Environment.getExternalStorageDirectory(), "editor")
    } else {
        File(filesDir, "editor")
    }
}

fun Context.getAccountDir(id: String): File {
    return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        File(getExternalFilesDir(null), id)
    } else {
        File(filesDir, id)
    }
}

fun Context.getTempDir(): File {
    return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        File(getExternalFilesDir(null), "Temp")
    } else {
        File(filesDir, "Temp")
    }.apply {
        if (!exists()) {
            mkdirs()
        }
    }
}

fun Context.getGalleryDir(): File {
    // getExternalFilesDir returns null when external storage is unavailable, so the !! then
    // throws.
    val dir = getExternalFilesDir("gallery/editor")!!
    if (!dir.exists()) {
        dir.mkdirs()
    }
    return dir
}

fun Context.launchAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // NEW_TASK lets this start from a Context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

fun Context.getDbDir(): File {
    // getDir creates the folder if it does not exist yet.
    return getDir("db", Context.MODE_PRIVATE)
}

fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Activity.setSoftInputMode(softInputMode: Int) {
    window.attributes.apply {
        // Writes back only on a change, because reassigning window.attributes is what applies the
        // new mode.
        if (this.softInputMode != softInputMode) {
            this.softInputMode = softInputMode
            window.attributes = this
        }
    }
}

fun Any.toJson(): String {
    // Builds a fresh Gson on every call, with MapTypeAdapter registered for the Map<String, Any?>
    // type.
    return GsonBuilder().registerTypeAdapter(object : TypeToken<Map<String, Any?>>() {}.type, MapTypeAdapter()).create().toJson(this)
}

/**
 * Uses system-wide metrics that are not tied to any Context.
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * Always false for a Context that is not an Activity.
 */
fun Context.isUnavailable(): Boolean = this is Activity && (isDestroyed || isFinishing)
