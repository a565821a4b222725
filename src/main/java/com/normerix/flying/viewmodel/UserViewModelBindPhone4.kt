package com.normerix.flying.viewmodel

/**
 * Stateless singleton whose invoke does nothing and returns immediately.
 */
private object UserViewModelBindPhone4 : () -> Unit {
    override operator fun invoke() {}
}
