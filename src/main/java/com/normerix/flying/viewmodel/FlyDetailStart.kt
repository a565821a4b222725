/*
 * Invokes onStart exactly once; the suspend modifier adds no suspension point here.
 */
package com.normerix.flying.viewmodel

suspend fun flyDetailStart(onStart: () -> Unit) {
    onStart.invoke()
}
