/*
 * Every field has a default, so missing JSON fields leave 0 or null instead of failing.
 */
package com.normerix.flying.bean

/**
 * 飞花榜：mine 是自己的排名，list 按飞出的诗句数排序
 */
data class FlyFlowerRankBean(
    val mine: Rank? = null,
    val list: List<Rank>? = null,
) {
    data class Rank(
        val rank: Int = 0,
        val name: String? = null,
        val header: String? = null,
        val num: Int = 0,
        val describe: String? = null,
    )
}
