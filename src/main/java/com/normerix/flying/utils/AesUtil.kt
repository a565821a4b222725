/*
 * Turns text into Base64 ciphertext in one call, with a new Cipher per call. Only the first 16 key
 * bytes count, so a 20-byte key encrypts the same as its 16-byte prefix.
 */
package com.normerix.flying.utils

import android.util.Base64
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AesUtil {
    /**
     * AES/ECB/PKCS5Padding，密钥为 key 的 UTF-8 字节补零或截断到 16 字节，结果 Base64 不换行
     */
    fun AES_Encode(key: String, text: String): String {
        val secret = SecretKeySpec(Arrays.copyOf(key.toByteArray(Charsets.UTF_8), 16), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secret)
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
