/*
 * Process-wide slot for the active NetworkConfig; reading it before any set throws
 * IllegalStateException.
 */
package network

/**
 * 持有当前生效的网络配置
 */
object NetworkManager {
    private var config: NetworkConfig? = null

    fun setConfig(config: NetworkConfig) {
        this.config = config
    }

    fun getConfig(): NetworkConfig = config ?: throw IllegalStateException("NetworkManager.setConfig first")
}
