/*
 * Private inline suspend helper that only runs the completion callback it receives.
 */
package com.normerix.flying.viewmodel

private suspend inline fun updateUserInfoOnComplete(onComplete: () -> Unit) {
    onComplete()
}
