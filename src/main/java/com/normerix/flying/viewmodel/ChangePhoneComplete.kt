/*
 * Invokes the completion callback once; the suspend modifier adds no suspension point here.
 */
package com.normerix.flying.viewmodel

internal suspend fun changePhoneComplete(onComplete: () -> Unit) {
    onComplete.invoke()
}
