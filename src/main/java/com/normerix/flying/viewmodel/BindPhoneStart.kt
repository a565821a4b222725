/*
 * Invokes the start callback once, inline; the suspend modifier adds no suspension here.
 */
package com.normerix.flying.viewmodel

private suspend inline fun bindPhoneStart(
    crossinline onStart: () -> Unit
) {
    onStart.invoke()
}
