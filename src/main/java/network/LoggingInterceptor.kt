/*
 * Logs each finished exchange after the response returns: status code and message, final URL,
 * request body and response body.
 */
package network

import com.normerix.flying.utils.LogUtil
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val responseBody = response.body()
        var charset: Charset = Charset.defaultCharset()
        var mediaType: MediaType?
        var result: String? = null
        if (responseBody != null) {
            val bodySource: BufferedSource = responseBody.source()
            // Loads the whole response body into the source's buffer and reads a clone, so the
            // caller can still consume the body afterwards.
            bodySource.request(Long.MAX_VALUE)
            val buffer: Buffer = bodySource.buffer()

            mediaType = responseBody.contentType()
            if (mediaType != null) {
                try {
                    // Uses the content type's charset when it names one, otherwise the platform
                    // default; an unsupported charset is printed and the default is kept.
                    charset = mediaType.charset(charset) ?: charset
                } catch (unsupportedCharsetException: UnsupportedCharsetException) {
                    unsupportedCharsetException.printStackTrace()
                }
            }

            result = buffer.clone().readString(charset)
        }
        // Reads the request as it reached this interceptor, so when ClientFactory adds it after
        // AddParamsInterceptor, POST bodies are logged in their encrypted form; the body is
        // written into a separate buffer to read it.
        val requestBody = chain.request().body()
        val body: String? = if (null != requestBody) {
            val fmBuffer = Buffer()
            requestBody.writeTo(fmBuffer)
            mediaType = requestBody.contentType()
            fmBuffer.readString(mediaType?.charset(charset) ?: charset)
        } else {
            null
        }
        val message = String.format(
            "收到响应\n%s %s\n请求url：%s\n请求body：%s\n响应body：%s",
            response.code(), response.message(), response.request().url(), body, result
        )
        LogUtil.e("CallbackInterceptor", message)
        return response
    }
}
