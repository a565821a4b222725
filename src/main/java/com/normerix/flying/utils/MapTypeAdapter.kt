package com.normerix.flying.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Map<String, Any?> 的 Gson 适配：整数读成 Long 而不是 Double
 */
class MapTypeAdapter : TypeAdapter<Any?>() {

    override fun write(out: JsonWriter, value: Any?) {
        Gson().toJson(value, Any::class.java, out)
    }

    override fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_ARRAY -> ArrayList<Any?>().apply {
            reader.beginArray()
            while (reader.hasNext()) add(read(reader))
            reader.endArray()
        }
        JsonToken.BEGIN_OBJECT -> LinkedHashMap<String, Any?>().apply {
            reader.beginObject()
            while (reader.hasNext()) put(reader.nextName(), read(reader))
            reader.endObject()
        }
        JsonToken.STRING -> reader.nextString()
        JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        else -> {
            reader.nextNull()
            null
        }
    }
}
