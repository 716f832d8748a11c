/*
 * Tests the shared M3u8DownLoadManager singleton against a local FileServer, writing each url's
 * callback events into one log under a short name. setUp empties the manager's task lists, points
 * its save directory at a temp folder and allows one running task. It then serves a master
 * playlist that leads to a variant playlist with an AES-128 key, plus a simple playlist whose
 * middle segment is not served. Each test starts downloads, runs the main looper until a final
 * event shows up, then checks event order, saved files and the manager's maps. tearDown sets the
 * limit to three, clears the lists, stops the server and deletes the files.
 */
package com.download.manager

import com.download.manager.interfaces.OnDownLoadTaskCallBack
import com.valretro.app.FileServer
import com.valretro.app.waitUntil
import java.io.File
import java.nio.file.Files
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class M3u8DownLoadManagerTest {
    /**
     * The manager is a process-wide instance, so its lists outlive a single test; this is why
     * setUp and tearDown both call clearTaskMap.
     */
    private val manager = M3u8DownLoadManager.getInstance()
    private val server = FileServer()
    /**
     * JUnit builds a new test instance per test method, so each test gets its own temp folder.
     */
    private val saveDir = Files.createTempDirectory("videoCache").toFile()

    /** Records what the library reports for one url. */
    class Events(private val log: MutableList<String>, private val name: String) : OnDownLoadTaskCallBack {
        // Every entry is prefixed with the listener's name, e.g. "A finish true", so one list can
        // show the order of events across two urls.
        private fun add(event: String) = log.add("$name $event")
        override fun onStartLoad(initialUrl: String, key: String) { add("start") }
        override fun onPauseDownLoad(initialUrl: String, key: String) { add("pause") }
        override fun onDuration(initialUrl: String, key: String, duration: Double) {}
        override fun onLoadProgress(initialUrl: String, key: String, progress: Double, duration: Double) {}
        override fun onLoadTsProgress(initialUrl: String, key: String, progress: Int, duration: Double) {}
        override fun onLoadTsDuration(initialUrl: String, key: String, duration: Int) {}
        override fun onCanPlayProgress(initialUrl: String, key: String, progress: Double) {}
        // Only the file name is kept, so the entry does not depend on the temp folder's path.
        override fun onM3u8SaveFile(initialUrl: String, key: String, fileName: String, isInitial: Boolean) { add("m3u8 " + File(fileName).name) }
        override fun onTSSaveFile(initialUrl: String, key: String, fileName: String) {}
        override fun onDownLoadFinish(initialUrl: String, key: String, success: Boolean) { add("finish $success") }
        override fun onDownLoadError(initialUrl: String, key: String, success: Boolean) { add("error $success") }
    }

    /**
     * Synchronized because callbacks may come from download threads while the test thread reads
     * the list in waitUntil.
     */
    private val log: MutableList<String> = Collections.synchronizedList(mutableListOf())

    @Before
    fun setUp() {
        manager.clearTaskMap()
        manager.SAVE_DIRS = saveDir.path
        // With one running task the second url has to wait, which is what makes the start order
        // testable.
        manager.setMaxTaskSize(1)
        server.files["/m/master.m3u8"] = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\n/m/720/index.m3u8\n".toByteArray()
        // The key URI is absolute, so it is fetched from /keys/ and not from the variant
        // playlist's own folder.
        server.files["/m/720/index.m3u8"] = ("#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"${server.url("/keys/k.key")}\"\n" +
            "#EXTINF:5.0,\na.ts\n#EXTINF:5.0,\nb.ts\n#EXT-X-ENDLIST\n").toByteArray()
        server.files["/keys/k.key"] = "fedcba9876543210".toByteArray()
        // missing.ts is never put into files, so FileServer answers it with 404 while c.ts and
        // d.ts are served.
        server.files["/s/index.m3u8"] = "#EXTM3U\n#EXTINF:5.0,片头\nc.ts\n#EXTINF:5.0,正片\nmissing.ts\n#EXTINF:5.0,片尾\nd.ts\n#EXT-X-ENDLIST\n".toByteArray()
        // Each segment is 2048 bytes, all equal to its path's length; for example "/s/c.ts" has 7
        // characters, so every byte is 7. Non-empty content lets saved() find the files.
        for (name in listOf("/m/720/a.ts", "/m/720/b.ts", "/s/c.ts", "/s/d.ts")) server.files[name] = ByteArray(2048) { name.length.toByte() }
    }

    @After
    fun tearDown() {
        // Sets a limit of three before clearing, so tests that run later on the same singleton are
        // not held to one task.
        manager.setMaxTaskSize(3)
        manager.clearTaskMap()
        server.stop()
        saveDir.deleteRecursively()
    }

    /**
     * Registers the recorder for one url; urls without a listener produce no log entries.
     */
    private fun listen(url: String, name: String) = manager.setDownLoadTaskCallBack(url, Events(log, name))

    /**
     * Walks every subfolder, because files may be saved below a per-task folder, and counts only
     * non-empty files with that exact name.
     */
    private fun saved(name: String) = saveDir.walk().filter { it.name == name && it.length() > 0 }.toList()

    @Test
    fun queuedTaskStartsWhenTheRunningOneEndsAndNestedPlaylistsAndKeysAreFetched() {
        val master = server.url("/m/master.m3u8")
        val simple = server.url("/s/index.m3u8")
        listen(master, "A")
        listen(simple, "B")

        // The first two urls are accepted; a third request for master, which is already listed,
        // gets the "already in list" reply.
        assertEquals("已加入缓存列表", manager.startDownLoadUrl(master))
        assertEquals("已加入缓存列表", manager.startDownLoadUrl(simple))
        assertEquals("已在缓存列表中", manager.startDownLoadUrl(master))
        // With the limit at one, simple waits in loadUrlMap under its own url, while master sits
        // in loadTaskMap.
        assertEquals(simple, manager.loadUrlMap[simple]!!.url)
        assertTrue(manager.loadTaskMap.containsKey(master))

        // B ends with success false because its missing.ts request fails.
        waitUntil { log.contains("B finish false") }
        // B starts only after A has finished, so the queued task was started when the running one
        // ended.
        assertTrue(log.indexOf("A finish true") < log.indexOf("B start"))
        // The variant playlist is saved as index.m3u8, which shows that the master's nested
        // playlist was followed.
        assertTrue(log.contains("A m3u8 index.m3u8"))
        // The key is fetched from its absolute URI and saved exactly once with its bytes
        // unchanged.
        assertEquals("fedcba9876543210", saved("k.key").single().readText())
        assertEquals(listOf(1, 1), listOf("a.ts", "b.ts").map { saved(it).size })
        // a segment that fails is skipped; the task still finishes, but not as complete
        assertEquals(listOf(1, 0, 1), listOf("c.ts", "missing.ts", "d.ts").map { saved(it).size })
        // Once a task is finished, its entry is gone from both lists.
        assertNull(manager.getLoadUrlInfo(simple))
        assertTrue(manager.loadTaskMap.isEmpty())

        // clearCache removes the save folder itself, not just the files in it.
        manager.clearCache()
        assertFalse(saveDir.exists())
    }

    /**
     * Checks that a waiting task can be paused and never starts, that a 404 playlist ends in an
     * error event, and that clearing the lists drops waiting tasks.
     */
    @Test
    fun waitingTaskCanBeStoppedAndAMissingPlaylistIsAnError() {
        val missing = server.url("/none/index.m3u8")
        val simple = server.url("/s/index.m3u8")
        listen(missing, "A")
        listen(simple, "B")
        manager.startDownLoadUrl(missing)
        manager.startDownLoadUrl(simple)

        // missing was started first and holds the single slot, so simple is still waiting when it
        // is paused; the pause event fires and its entry is removed.
        manager.pauseOrStopTask(simple)
        assertTrue(log.contains("B pause"))
        assertNull(manager.getLoadUrlInfo(simple))

        // The playlist request gets 404, so A reports an error with success false.
        waitUntil { log.contains("A error false") }
        // The error event can arrive before the running entry is removed, so the test waits for
        // the list to empty as well.
        waitUntil { manager.loadTaskMap.isEmpty() }
        // The paused task was not started when A's slot freed, and none of its segments were
        // written.
        assertFalse(log.any { it.startsWith("B start") })
        assertTrue(saved("c.ts").isEmpty())

        // a task still waiting when the lists are cleared is not started when a running one ends
        manager.setMaxTaskSize(0)
        manager.startDownLoadUrl(simple)
        manager.clearTaskMap()
        manager.setMaxTaskSize(1)
        // refreshLoadTask on the other url plays the part of a running task ending; the cleared
        // simple must not come back.
        manager.refreshLoadTask(missing)
        assertNull(manager.getLoadUrlInfo(simple))
    }
}
