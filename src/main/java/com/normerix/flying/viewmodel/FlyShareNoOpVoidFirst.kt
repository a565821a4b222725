package com.normerix.flying.viewmodel

/**
 * Default start callback for FlyShareStartLambda; calling it does nothing.
 */
internal val flyShareNoOpVoidFirst: () -> Unit = { /* no-op */ }
