package com.normerix.flying.viewmodel

/**
 * Default complete callback for FlyShareCompleteLambda; calling it does nothing.
 */
internal val flyShareNoOpVoidSecond: () -> Unit = { /* no-op */ }
