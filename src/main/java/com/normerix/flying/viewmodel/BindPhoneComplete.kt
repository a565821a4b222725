/*
 * Runs the caller's completion callback once, then returns; nothing here actually suspends.
 */
package com.normerix.flying.viewmodel

internal suspend fun bindPhoneComplete(onComplete: () -> Unit) {
    onComplete.invoke()
}
