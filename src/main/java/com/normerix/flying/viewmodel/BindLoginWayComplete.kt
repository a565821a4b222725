/*
 * Runs the given completion callback once, inline, without suspending or catching anything.
 */
package com.normerix.flying.viewmodel

private suspend inline fun bindLoginWayComplete(
    crossinline onComplete: () -> Unit,
) {
    onComplete.invoke()
}
