/*
 * Models the server reply of code, msg and data, and sorts it while parsing. A Gson adapter
 * factory attached to NetResponse turns code 200 with non-null data into NetSuccessResponse. Every
 * other reply is returned unchanged.
 */
package com.normerix.flying.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * 接口返回 {"code", "msg", "data"}：code 为 200 且带 data 时 Gson 给出 [NetSuccessResponse]
 */
@JsonAdapter(NetResponseAdapterFactory::class)
open class NetResponse<T>(
    val code: Int? = null,
    val msg: String? = null,
    val data: T? = null,
) {
    fun getResponseData(): T? = data

    fun getResponseMsg(): String? = msg

    fun getResponseCode(): Int? = code
}

/**
 * 成功的返回；BaseViewModel 用 `is NetSuccessResponse` 判断，所以不带类型参数
 */
class NetSuccessResponse(code: Int?, msg: String?, data: Any) : NetResponse<Any>(code, msg, data)

class NetResponseAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        // The delegate is the adapter Gson would use without this factory, so reading does not
        // recurse into it.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T? {
                val response = delegate.read(reader) as NetResponse<Any?>? ?: return null
                // Code 200 with data gives NetSuccessResponse. Code 200 with null data, or code
                // 500, stays a plain NetResponse.
                if (response.code == 200 && response.data != null) {
                    return NetSuccessResponse(response.code, response.msg, response.data) as T
                }
                return response as T
            }
        }
    }
}
