/*
 * Stores one row per downloaded video in a single SQLite table. The key is the play address passed
 * through QUtils.cutOutStringByRule with "?". All access goes through companion functions on one
 * helper, which init creates and must run before any other call. addLoadVideo inserts or replaces
 * a row. The other functions count rows or update columns of the row whose key matches.
 */
package com.valretro.app.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.valretro.app.bean.VideoLoadBean

// 下载记录，以去掉 ? 参数的播放地址为键
class SqlDataUtils(context: Context) : SQLiteOpenHelper(context, "download.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE download (url TEXT PRIMARY KEY, name TEXT, pic TEXT, path TEXT, zid INTEGER, jid INTEGER, load_number INTEGER DEFAULT 0, file_number INTEGER DEFAULT 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private lateinit var helper: SqlDataUtils

        fun init(context: Context) {
            helper = SqlDataUtils(context)
        }

        private fun key(url: String) = QUtils.cutOutStringByRule(url, "?")

        private fun count(sql: String, vararg args: String): Int {
            // Returns the first column of the first row, or 0 when the query returns no row. This
            // is why it also serves single-value reads such as load_number.
            helper.readableDatabase.rawQuery(sql, args).use { return if (it.moveToFirst()) it.getInt(0) else 0 }
        }

        private fun update(url: String, values: ContentValues) {
            helper.writableDatabase.update("download", values, "url = ?", arrayOf(key(url)))
        }

        fun addLoadVideo(bean: VideoLoadBean) {
            val values = ContentValues()
            values.put("url", key(bean.vodNetworkUrl))
            values.put("name", bean.vodName)
            values.put("pic", bean.vodPic)
            values.put("path", bean.vodUrl)
            values.put("zid", bean.zid)
            values.put("jid", bean.jid)
            values.put("load_number", bean.loadNumber)
            // CONFLICT_REPLACE deletes an existing row with the same key before inserting.
            // file_number therefore returns to its default of 0, and load_number takes the bean's
            // value.
            helper.writableDatabase.insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun selectDownloadState(url: String): Int {
            // 1 if a row exists for the key, otherwise 0, the same values
            // VideoChapterBean.download_state uses.
            return if (count("SELECT COUNT(*) FROM download WHERE url = ?", key(url)) > 0) 1 else 0
        }

        fun selectDownloadNum(zid: Int): Int {
            // The id is bound as text. The INTEGER column's affinity converts it for the
            // comparison, so the rows with that zid are counted.
            return count("SELECT COUNT(*) FROM download WHERE zid = ?", zid.toString())
        }

        // 已下载的分片数加一，返回新的数量
        @Synchronized
        fun updateLoadNumber(url: String): Int {
            helper.writableDatabase.execSQL("UPDATE download SET load_number = load_number + 1 WHERE url = ?", arrayOf(key(url)))
            return count("SELECT load_number FROM download WHERE url = ?", key(url))
        }

        fun updateFileNUmber(url: String, number: Int) {
            val values = ContentValues()
            values.put("file_number", number)
            update(url, values)
        }

        fun updateLoadPath(url: String, path: String) {
            val values = ContentValues()
            values.put("path", path)
            update(url, values)
        }
    }
}
