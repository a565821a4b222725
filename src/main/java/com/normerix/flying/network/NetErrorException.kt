package com.normerix.flying.network

/**
 * 接口失败；netError 表示是否网络错误
 */
class NetErrorException(msg: String?, val netError: Boolean) : Exception(msg)
