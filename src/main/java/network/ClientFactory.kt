/*
 * Builds a Retrofit client on an OkHttp client that takes its timeouts in milliseconds, its base
 * URL and its logging switch from NetworkConfig. Requests pass through AddParamsInterceptor first
 * and then, when logging is on, through LoggingInterceptor, so the log shows the rewritten
 * request.
 */
package network

import com.normerix.flying.App
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 创建 client 的工厂类
 */
class ClientFactory(private val config: NetworkConfig) {
    //创建OkHttpClient对象
    private fun createOkHttpClient(): OkHttpClient {
        // Null when no external cache directory exists; the client is then built without an HTTP
        // cache, otherwise up to 20 MiB is cached under net.
        val dir = App.INSTANCE.externalCacheDir?.absolutePath?.let { File(it + "/net") }

        return OkHttpClient.Builder()
            .connectTimeout(config.getTimeOut().toLong(), TimeUnit.MILLISECONDS) // 设置超时
            .writeTimeout(config.getWriteTimeOut().toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.getReadTimeOut().toLong(), TimeUnit.MILLISECONDS)
            .apply {
                if (dir != null) {
                    cache(Cache(dir, (20 * 1024 * 1024).toLong()))
                }
            }
            .addInterceptor(AddParamsInterceptor())
            .apply {
                if (config.getLogger()) {
                    addInterceptor(LoggingInterceptor())
                }
            }
            .build()
    }

    /**
     * 创建Retrofit Client
     */
    fun createClient(): Retrofit {
        return Retrofit.Builder()
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(config.getBaseUrl()).build()
    }

}
