/*
 * An error callback that accepts an exception and nullable code, ignoring both.
 */
package com.normerix.flying.viewmodel

private object BindLoginWayDefaultOnError : (Exception, Int?) -> Unit {
    override operator fun invoke(
        exception: Exception,
        code: Int?
    ) {}
}
