/*
 * Calls the start callback once, directly, before returning to the caller.
 */
package com.normerix.flying.viewmodel

internal suspend fun changePhoneStart(onStart: () -> Unit) {
    onStart.invoke()
}
