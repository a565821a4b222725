/*
 * Error callback that ignores both arguments; FlyShareErrorLambda uses it by default.
 */
package com.normerix.flying.viewmodel

internal val flyShareNoOpError: (Exception, Int?) -> Unit = { _, _ -> /* no-op */ }
