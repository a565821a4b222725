/*
 * Sends both reading and writing through a fresh default Gson, so JSON objects read back as maps
 * and JSON numbers read back as Double.
 */
package com.normerix.flying.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Map<String, Any?> 的 Gson 适配（toJson 注册使用），读写都交给 Gson 默认规则
 */
class MapTypeAdapter : TypeAdapter<Any?>() {

    override fun write(out: JsonWriter, value: Any?) {
        Gson().toJson(value, Any::class.java, out)
    }

    override fun read(reader: JsonReader): Any? = Gson().fromJson(reader, Any::class.java)
}
