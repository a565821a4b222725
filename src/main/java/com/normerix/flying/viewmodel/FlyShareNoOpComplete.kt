/*
 * Empty completion callback, used as FlyShareCompleteLambda's default.
 */
package com.normerix.flying.viewmodel

internal val flyShareNoOpComplete: () -> Unit = { /* no-op */ }
