/*
 * Shows the receiver text as a toast through the given context.
 */
package app.extensions

import android.content.Context
import android.widget.Toast

/**
 * display toast with the given context
 */
fun CharSequence.showToast(context: Context, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(context,null,duration).apply {
        setText(this@showToast)
        show()
    }
}

/**
 * Same as showToast, with the duration fixed to LENGTH_LONG.
 */
fun CharSequence.showLongToast(context: Context) {
    Toast.makeText(context,null,Toast.LENGTH_LONG).apply {
        setText(this@showLongToast)
        show()
    }
}
