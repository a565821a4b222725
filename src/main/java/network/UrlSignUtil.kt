/*
 * Signs a GET URL by hashing the whole string, query included, with MD5.
 */
package network

import java.security.MessageDigest

object UrlSignUtil {
    /**
     * GET 请求签名：整个 url 的 MD5（小写十六进制）
     */
    fun createUrlSign(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
