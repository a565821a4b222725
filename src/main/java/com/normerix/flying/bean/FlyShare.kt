/*
 * Holds the share id; the field name matches the JSON key directly.
 */
package com.normerix.flying.bean

data class FlyShare(
    val share_id: String? = null,
)
