/*
 * Hands out Retrofit service proxies from one shared client and rebuilds that client whenever
 * NetworkManager's active config object changes.
 */
package network

import retrofit2.Retrofit

/**
 * Retrofit 由当前生效的配置创建，配置更换后重新创建
 */
class ApiClient private constructor() {
    private var config: NetworkConfig? = null
    private var retrofit: Retrofit? = null

    @Synchronized
    fun <T> getService(clazz: Class<T>): T {
        val current = NetworkManager.getConfig()
        // This is an identity check, so a new NetworkConfig instance forces a rebuild even when
        // its values are equal.
        if (retrofit == null || config !== current) {
            retrofit = ClientFactory(current).createClient()
            config = current
        }
        return retrofit!!.create(clazz)
    }

    companion object {
        val instance: ApiClient by lazy { ApiClient() }
    }
}
