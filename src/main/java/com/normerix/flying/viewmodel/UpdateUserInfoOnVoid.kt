/*
 * Private inline suspend function that takes a Void value and has an empty body.
 */
package com.normerix.flying.viewmodel

private suspend inline fun updateUserInfoOnVoid(value: Void) {
}
