package com.normerix.flying.bean

/**
 * 飞花令消息：一句诗，is_self 表示是否本人发送
 */
data class FlyingMsg(
    val id: Long = 0,
    val name: String? = null,
    val header: String? = null,
    val content: String? = null,
    val poetry_name: String? = null,
    val is_self: Boolean = false,
)
