/*
 * Supplies a factory lambda that constructs a new FlyingRepository on every call.
 */
package com.normerix.flying.viewmodel

internal val flyHandlerProvider: () -> FlyingRepository = { FlyingRepository() }
