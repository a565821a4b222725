package com.normerix.flying.bean

/**
 * 用户全局配置
 */
class Config
