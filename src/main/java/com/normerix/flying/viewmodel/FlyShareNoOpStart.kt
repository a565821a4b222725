/*
 * Empty start callback, used as FlyShareStartLambda's default when none is passed.
 */
package com.normerix.flying.viewmodel

internal val flyShareNoOpStart: () -> Unit = { /* no-op */ }
