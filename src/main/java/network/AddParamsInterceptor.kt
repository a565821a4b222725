/*
 * Rewrites each outgoing request before it is sent. GET requests get common client query
 * parameters plus a sign computed over the resulting URL. POST requests get the same client
 * values, together with all request headers, as an AES-encoded JSON header named cp, and a form
 * body is replaced by one encrypted data field. Other methods pass through unchanged. The device
 * id is created once and persisted through SpManager, while the timestamp is read fresh on every
 * access, so each request carries its own time.
 */
package network

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.normerix.flying.App
import com.normerix.flying.global.SpManager
import com.normerix.flying.utils.AesUtil
import com.normerix.flying.utils.AppUtil
import com.normerix.flying.utils.ChannelUtil
import com.normerix.flying.utils.LogUtil
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID

/**
 * Holds no fields of its own; the device id and user values come from SpManager and App.INSTANCE
 * on each call.
 */
class AddParamsInterceptor : Interceptor {

    //添加对URL的公共参数
    private fun addQueryParams(request: Request): Request {
        // 内置动态通用请求参数
        val model = Build.BRAND + "_" + Build.MODEL
        // Version code of the installed app; the POST path sends a fixed version of 2 instead.
        val version = App.INSTANCE.let { AppUtil.getVersionCode(it).toString() }

        // Parameters are appended, not replaced, so a query value the caller already set stays and
        // a second one follows it. A null oaid adds the name with no value, while a null pushToken
        // becomes the text "null" through toString().
        val url = request.url().newBuilder()
            .addQueryParameter("version", version)
            .addQueryParameter("client", "1")
            .addQueryParameter("clientType", "Android")
            .addQueryParameter("channel", ChannelUtil.getChannel(App.INSTANCE))
            .addQueryParameter("model", model)
            .addQueryParameter("device", deviceUuid)
            .addQueryParameter("timestamp", timestamp)
            .addQueryParameter("oaid", SpManager.oaid)
            .addQueryParameter("appid", "com.normerix.flying")
            .addQueryParameter("userId", SpManager.userId.toString())
            .addQueryParameter("pushToken", SpManager.pushToken.toString())
            .build()


        // 请重新设置Request的url
        val newRequest = request.newBuilder().url(url).build()
        // The sign is computed from the URL built above, so it covers every common parameter added
        // here.
        return addSignature(newRequest)
    }

    /**
     * 构造Post请求，以加密的form-data形式传递
     *
     * @param request
     * @return
     */
    private fun encryptPostBody(request: Request, encrypt: Boolean): Request {
        // Shadows the parameter so each branch can replace the request that is returned at the
        // end.
        var request = request
        val formBuilder = FormBody.Builder()  // 重构请求body对象
        val originRequestBody = request.body()  // 原始请求body

        // intercept always passes true, so every POST request takes this branch.
        if (encrypt) {
            val model = Build.BRAND + "_" + Build.MODEL
            val map = HashMap<String, Any?>()
            map["version"] = 2
            map["client"] = "1"
            map["clientType"] = "Android"
            map["appid"] = "com.normerix.flying"
            map["channel"] = App.INSTANCE.let { ChannelUtil.getChannel(it) }
            map["model"] = model
            map["device"] = deviceUuid
            map["timestamp"] = timestamp
            // A missing oaid is sent as an empty string rather than left out.
            map["oaid"] = SpManager.oaid ?: ""
            val userId = SpManager.userId
            // A userId of 0 counts as not logged in, so userId and pushToken are left out; a null
            // pushToken is also left out.
            if (userId != 0) {//已经登录过
                map["userId"] = userId
                SpManager.pushToken?.let { map["pushToken"] = it }
            }

            // Headers are copied in after the common values, so a header with the same name, such
            // as timestamp, overwrites the built-in value.
            val headers: Headers = request.headers()
            val size: Int = headers.size()
            for (i in 0 until size) {
                val name: String = headers.name(i)
                val value: String = headers.value(i)
                map[name] = value
            }
            //非编码请求，添加data参数
            val json = Gson().toJson(map)
            val data: String = if ("produce".equals("produce", ignoreCase = true)) {
                AesUtil.AES_Encode("AES_KEY_PLACEHOLDER", json)
            } else {
                json
            }

            // The encoded data goes through encodeHeaderValue, which URL-encodes it if it holds
            // control or non-ASCII characters, before it is used as a header value.
            val requestBuilder = request.newBuilder()
                .addHeader("cp", encodeHeaderValue(data))
            // A null result means the body is not a non-empty form; the original body is then
            // posted again unchanged, and a request without a body keeps the method and body that
            // newBuilder copied.
            val requestBody = toEncryptedForm(originRequestBody)
            if (requestBody == null) {
                if (originRequestBody != null) {
                    requestBuilder.post(originRequestBody)
                }
            } else {
                requestBuilder.post(requestBody)
            }
            request = requestBuilder.build()
        } else {
            if (originRequestBody is FormBody) {
                for (i in 0 until originRequestBody.size()) {
                    formBuilder.addEncoded(
                        originRequestBody.encodedName(i),
                        originRequestBody.encodedValue(i)
                    )
                }
                formBuilder.addEncoded("", "")
                    .addEncoded("", "")
                val formBody = formBuilder.build()
                request = request.newBuilder().post(formBody).build()
            }
        }
        return request
    }

    /**
     * Computes the sign from the full URL string and appends it as the last query parameter.
     */
    private fun addSignature(request: Request): Request {
        //添加sign参数
        val signedUrl = request.url().newBuilder()
            .addQueryParameter(
                "sign",
                UrlSignUtil.createUrlSign(request.url().url().toString())
            )
            .build()
        // Logs the URL as it was before sign was appended.
        LogUtil.e("Request===== response", request.url().url().toString())

        // 请重新设置Request的url
        return request.newBuilder().url(signedUrl).build()
    }

    /**
     * 获取设备UUID。
     *
     *
     * 1.设备UUID从本地存储中恢复。
     * 2.如果是首次启动APP，之后生成并保存。
     */
    private val deviceUuid: String
        get() {
            // Read on every access; only an absent or empty stored value triggers a new random
            // UUID, which is saved so later requests reuse it.
            var deviceId = SpManager.uuid
            if (null == deviceId || deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString()
                SpManager.uuid = deviceId
            }
            return deviceId
        }

    /**
     * 将表单body转换为只含加密data参数的表单
     * @param body
     * @return
     */
    private fun toEncryptedForm(body: RequestBody?): FormBody? {
        // Only FormBody is converted; any other body type, a null body or a form with no fields
        // returns null, and the caller keeps the original body.
        if (body is FormBody) {
            val count = body.size()
            if (count <= 0) return null
            val map = HashMap<String, Any>()
            for (i in 0 until count) {
                val name = body.name(i)
                // A name ending in [] carries a JSON array: ids[] = [1,2] becomes key ids holding
                // the array [1,2], and an empty value becomes an empty string. Malformed JSON
                // makes Gson throw, and the exception propagates out of intercept.
                if (name.endsWith("[]")) {
                    //数组的key处理
                    val key = name.substring(0, name.length - 2)
                    val value = body.value(i)
                    if (TextUtils.isEmpty(value)) {
                        map[key] = ""
                    } else {
                        val jsonArray = Gson().fromJson(value, JsonArray::class.java)
                        map[key] = jsonArray
                    }
                } else if (name.endsWith("{}")) {
                    //对象的key处理
                    val key = name.substring(0, name.length - 2)
                    // The {} suffix works the same way but parses the value as a JSON object, so
                    // user{} = {"a":1} becomes key user holding that object.
                    val value = body.value(i)
                    if (TextUtils.isEmpty(value)) {
                        map[key] = ""
                    } else {
                        val jsonObject = Gson().fromJson(value, JsonObject::class.java)
                        map[key] = jsonObject
                    }
                } else {
                    val value = body.value(i)
                    // Plain fields stay strings under their decoded names; a repeated name keeps
                    // only its last value, because the map overwrites earlier ones.
                    map[name] = value
                }
            }
            //非编码请求，添加data参数
            val json = Gson().toJson(map)
            val data: String = if ("produce".equals("produce", ignoreCase = true)) {
                AesUtil.AES_Encode("AES_KEY_PLACEHOLDER", json)
            } else {
                json
            }
            // The new form has exactly one field, data, holding the encoded JSON of all the
            // original fields.
            return FormBody.Builder().add("data", data).build()
        }
        return null
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取请求Request
        val request = chain.request()
        // Dispatches by method: POST is encrypted, GET gets query parameters and a sign, and any
        // other method is sent as it came.
        return if (request.method() == "POST") chain.proceed(
            encryptPostBody(
                request,
                true
            )
        ) else if (request.method() == "GET") chain.proceed(
            addQueryParams(
                request
            )
        ) else chain.proceed(request)
    }

    //添加时间戳
    private val timestamp: String
        get() = System.currentTimeMillis().toString()

    companion object {
        //encode对header中是否存在中文进行检测
        private fun encodeHeaderValue(value: String?): String {
            // Newlines are stripped first; if any remaining character is below 32 or above 126,
            // the whole string is URL-encoded as UTF-8, so a\tb becomes a%09b. Null or empty
            // input, or an encoding failure, gives an empty string.
            try {
                if (value != null && value != "") {
                    var sb: StringBuilder = StringBuilder(value.replace("\n", ""))
                    for (i in 0 until sb.length) {
                        if (sb[i].code <= 31 ||
                            sb[i].code >= 127
                        ) {
                            sb = StringBuilder(URLEncoder.encode(sb.toString(), "UTF-8"))
                            break
                        }
                    }
                    return sb.toString()
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return ""
        }
    }
}
