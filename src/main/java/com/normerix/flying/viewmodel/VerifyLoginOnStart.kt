package com.normerix.flying.viewmodel

/**
 * Invokes the supplied start callback once, directly, doing nothing before it.
 */
internal suspend fun verifyLoginOnStart(onStart: () -> Unit) {
    onStart()
}
