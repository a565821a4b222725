/*
 * Immutable holder of the connection timeouts, base URL and flags, exposed through plain getters.
 */
package network

/**
 * 网络配置，超时单位毫秒
 */
class NetworkConfig(
    private val connectTimeout: Int,
    private val readTimeout: Int,
    private val writeTimeout: Int,
    private val baseUrl: String,
    private val enableCookie: Boolean,
    private val logger: Boolean = true,
) {
    /**
     * Despite its name, this returns the connect timeout.
     */
    fun getTimeOut(): Int = connectTimeout

    fun getReadTimeOut(): Int = readTimeout

    fun getWriteTimeOut(): Int = writeTimeout

    fun getBaseUrl(): String = baseUrl

    fun getLogger(): Boolean = logger
}
