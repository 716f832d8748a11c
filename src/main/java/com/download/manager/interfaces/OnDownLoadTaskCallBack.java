/*
 * Events a task reports while fetching an M3U8 playlist and its TS segments. Every method carries
 * the initial task address and the playlist being fetched, so a listener can match each event to
 * its job. LoadTaskBean treats both onDownLoadFinish and onDownLoadError as the end of a task.
 */
package com.download.manager.interfaces;

/**
 * M3U8下载任务回调 (initialUrl 初始任务地址, key 当前下载的M3U8地址)
 */
public interface OnDownLoadTaskCallBack {

    void onDuration(String initialUrl, String key, double duration);

    void onLoadProgress(String initialUrl, String key, double progress, double duration);

    void onLoadTsProgress(String initialUrl, String key, int progress, double duration);

    void onLoadTsDuration(String initialUrl, String key, int duration);

    void onCanPlayProgress(String initialUrl, String key, double progress);

    void onM3u8SaveFile(String initialUrl, String key, String fileName, boolean isInitial);

    void onTSSaveFile(String initialUrl, String key, String fileName);

    void onDownLoadFinish(String initialUrl, String key, boolean success);

    void onDownLoadError(String initialUrl, String key, boolean success);

    void onPauseDownLoad(String initialUrl, String key);

    void onStartLoad(String initialUrl, String key);
}
