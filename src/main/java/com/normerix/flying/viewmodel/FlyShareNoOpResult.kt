/*
 * Result callback that discards the FlyShare; FlyShareResultLambda uses it by default.
 */
package com.normerix.flying.viewmodel

import com.normerix.flying.bean.FlyShare

internal val flyShareNoOpResult: (FlyShare) -> Unit = { /* no-op */ }
