/*
 * Wraps one download address. startTask creates a DownLoadTask, uses the same url as both its
 * initial address and its execute argument, and runs it on a new thread. Each task event goes to
 * an inner callback. On every event that callback looks up the listener now registered with
 * M3u8DownLoadManager for this url, so a listener that is replaced or removed mid-download takes
 * effect at once. With no listener, the event is dropped. Finish and error events also call
 * refreshLoadTask for this url.
 */
package com.download.manager.beans;

import com.download.manager.DownLoadTask;
import com.download.manager.M3u8DownLoadManager;
import com.download.manager.interfaces.OnDownLoadTaskCallBack;

/**
 * 下载任务: 回调转发给 M3u8DownLoadManager 中注册的回调
 */
public class LoadTaskBean {

    /**
     * Must be set by initTaskBean before startTask. It is also the key for the listener lookup in
     * cb and for refreshLoadTask.
     */
    public String url;
    /**
     * Volatile, so a stopTask on another thread sees the task that startTask created last. Calling
     * startTask again replaces this reference, and stopTask then reaches only the newest task.
     */
    private volatile DownLoadTask task;

    public LoadTaskBean initTaskBean(String url) {
        this.url = url;
        return this;
    }

    public void startTask() {
        // The local copy means the setup calls and the thread lambda all act on this task, even if
        // the field is replaced later.
        DownLoadTask t = task = new DownLoadTask();
        t.setInitialUrl(url, true, null);
        t.setChildTaskCallBackInfo(callBack);
        new Thread(() -> t.execute(url)).start();
    }

    public void stopTask() {
        // The field is read once, so the null check and the call see the same task. Before any
        // startTask it is null and nothing happens.
        DownLoadTask t = task;
        if (t != null) {
            t.stopTask();
        }
    }

    private OnDownLoadTaskCallBack cb() {
        return M3u8DownLoadManager.getInstance().getDownLoadTaskCallBack(url);
    }

    private final OnDownLoadTaskCallBack callBack = new OnDownLoadTaskCallBack() {
        @Override
        public void onDuration(String initialUrl, String key, double duration) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onDuration(initialUrl, key, duration);
        }

        @Override
        public void onLoadProgress(String initialUrl, String key, double progress, double duration) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onLoadProgress(initialUrl, key, progress, duration);
        }

        @Override
        public void onLoadTsProgress(String initialUrl, String key, int progress, double duration) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onLoadTsProgress(initialUrl, key, progress, duration);
        }

        @Override
        public void onLoadTsDuration(String initialUrl, String key, int duration) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onLoadTsDuration(initialUrl, key, duration);
        }

        @Override
        public void onCanPlayProgress(String initialUrl, String key, double progress) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onCanPlayProgress(initialUrl, key, progress);
        }

        @Override
        public void onM3u8SaveFile(String initialUrl, String key, String fileName, boolean isInitial) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onM3u8SaveFile(initialUrl, key, fileName, isInitial);
        }

        @Override
        public void onTSSaveFile(String initialUrl, String key, String fileName) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onTSSaveFile(initialUrl, key, fileName);
        }

        @Override
        public void onDownLoadFinish(String initialUrl, String key, boolean success) {
            try {
                OnDownLoadTaskCallBack c = cb();
                if (c != null) c.onDownLoadFinish(initialUrl, key, success);
            } finally {//结束后开始等待中的任务
                M3u8DownLoadManager.getInstance().refreshLoadTask(url);
            }
        }

        @Override
        public void onDownLoadError(String initialUrl, String key, boolean success) {
            try {
                OnDownLoadTaskCallBack c = cb();
                if (c != null) c.onDownLoadError(initialUrl, key, success);
            } finally {
                M3u8DownLoadManager.getInstance().refreshLoadTask(url);
            }
        }

        @Override
        public void onPauseDownLoad(String initialUrl, String key) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onPauseDownLoad(initialUrl, key);
        }

        @Override
        public void onStartLoad(String initialUrl, String key) {
            OnDownLoadTaskCallBack c = cb();
            if (c != null) c.onStartLoad(initialUrl, key);
        }
    };
}
