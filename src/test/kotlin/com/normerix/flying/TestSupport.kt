package com.normerix.flying

import android.os.Looper
import network.NetworkConfig
import network.NetworkManager
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/** Starts the stand-in server on a free port and points the app's network config at it. */
fun startServer(): StandInServer {
    val server = StandInServer().start()
    NetworkManager.setConfig(NetworkConfig(10_000, 10_000, 10_000, server.url, false))
    return server
}

/** Runs the main looper, its clock moving on, until [done] holds; the answers arrive on OkHttp's threads meanwhile. */
fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }
}
