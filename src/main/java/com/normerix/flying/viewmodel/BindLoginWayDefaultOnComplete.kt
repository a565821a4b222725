/*
 * Supplies a completion callback whose invocation does nothing and returns immediately.
 */
package com.normerix.flying.viewmodel

private object BindLoginWayDefaultOnComplete : () -> Unit {
    override operator fun invoke() {}
}
