package com.normerix.flying.bean

/**
 * 发送诗句的结果：比 msgId 新的消息
 */
data class FlyingAnswer(
    val list: List<FlyingMsg>? = null,
)
