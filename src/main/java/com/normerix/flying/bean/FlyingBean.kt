/*
 * Describes one round and its prizes. start_time and end_time are read by DateUtil, so an
 * unparsable value counts as time 0.
 */
package com.normerix.flying.bean

/**
 * 飞花令一轮：name 是本轮的令字，时间格式 yyyy-MM-dd HH:mm:ss
 */
data class FlyingBean(
    val id: Int = 0,
    val name: String? = null,
    val title: String? = null,
    val author_pic: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val prizes: List<Prize>? = null,
) {
    data class Prize(
        val title: String? = null,
        val rank: Int = 0,
        val pic: String? = null,
    )
}
