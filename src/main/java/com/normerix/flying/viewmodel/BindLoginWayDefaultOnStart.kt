/*
 * A start callback with an empty body, so invoking it changes nothing.
 */
package com.normerix.flying.viewmodel

private object BindLoginWayDefaultOnStart : () -> Unit {
    override operator fun invoke() {}
}
