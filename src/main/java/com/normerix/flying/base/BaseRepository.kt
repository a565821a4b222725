/*
 * Base for repositories that build an API instance for a given interface class.
 */
package com.normerix.flying.base

/**
 * 仓库基类：子类给出接口的实现
 */
abstract class BaseRepository {
    abstract fun <API> getApi(clazz: Class<API>): API
}
