package com.normerix.flying.bean

/**
 * 往期飞花令：state 0 未开始，1 进行中，2 已结束
 */
data class FlowerListBean(
    val id: Int = 0,
    val image: String? = null,
    val state: Int = 0,
)
