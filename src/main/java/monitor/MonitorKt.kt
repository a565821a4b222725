package monitor

/**
 * 监视器的进入
 * @param monitor object
 */
@Suppress("UNUSED_PARAMETER")
private fun monitorEnter(monitor: Any): Unit =
    throw UnsupportedOperationException("This function can only be used privately")

/**
 * 监视器的退出
 * @param monitor Any
 */
@Suppress("UNUSED_PARAMETER")
private fun monitorExit(monitor: Any): Unit =
    throw UnsupportedOperationException("This function can only be used privately")
