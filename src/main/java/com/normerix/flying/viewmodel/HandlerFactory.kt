/*
 * Shared function object that builds a new UserApi instance on each invocation.
 */
package com.normerix.flying.viewmodel

object HandlerFactory : () -> UserApi {
    override fun invoke(): UserApi = UserApi()
}
