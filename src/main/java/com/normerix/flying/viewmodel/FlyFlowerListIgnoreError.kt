package com.normerix.flying.viewmodel

/**
 * A singleton function that ignores any errors.
 *
 * This is used as a default error handler for the flower list request.
 */
internal object FlyFlowerListIgnoreError : (Exception, Int?) -> Unit {
    /**
     * Does nothing when an error occurs.
     */
    override fun invoke(e: Exception, code: Int?) = Unit
}
