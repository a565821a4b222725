/*
 * Private inline suspend helper that invokes the given start callback once.
 */
package com.normerix.flying.viewmodel

private suspend inline fun updateUserInfoOnStart(onStart: () -> Unit) {
    onStart()
}
