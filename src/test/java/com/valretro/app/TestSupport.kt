package com.valretro.app

import android.os.Looper
import cms.CmsStandIn
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Shadows.shadowOf

/** The CMS stand-in of stubs/, started once; the app's API address points at it. */
object Cms {
    private var server: CmsStandIn? = null
    /**
     * The port is kept after stop, so a restart binds the same port and the base url in the
     * property stays valid.
     */
    private var port = 0

    fun start() {
        // Calling it again while the server runs does nothing.
        if (server == null) {
            server = CmsStandIn.start(port, "stubs/cms-data.json")
            port = server!!.port()
            System.setProperty("cms.api.base", server!!.baseUrl())
        }
    }

    fun stop() {
        server?.stop()
        server = null
    }
}

/** Serves files put in [files] on 127.0.0.1 and counts the requests per path. */
class FileServer {
    val files = ConcurrentHashMap<String, ByteArray>()
    val hits = ConcurrentHashMap<String, Int>()
    /**
     * Port 0 lets the system pick a free port, and url() reads the port that was actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path
            // Every request is counted, including those that end in a 404.
            hits.merge(path, 1, Int::plus)
            val body = files[path]
            // A length of -1 sends headers with no body, which is what the 404 needs.
            ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { ex.responseBody.write(it) }
            ex.close()
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    fun stop() = server.stop(0)
}

/** Runs the main looper until [done] holds (answers arrive on other threads). */
fun waitUntil(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Runs callbacks posted to the main looper before done is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // The deadline is checked after done, so a condition that becomes true on the last poll
        // still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        Thread.sleep(10)
    }
}
