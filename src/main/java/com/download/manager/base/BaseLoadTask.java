/*
 * Base for download tasks. A subclass runs execute with its parameters and reports events to
 * childTaskCallBackInfo. It also gets a volatile stop flag for its download thread.
 */
package com.download.manager.base;

import com.download.manager.interfaces.OnDownLoadTaskCallBack;

/**
 * 下载任务基类
 */
public abstract class BaseLoadTask {

    protected volatile boolean stopLoadTask;//停止标记 (下载线程读取)
    protected OnDownLoadTaskCallBack childTaskCallBackInfo;

    public void setChildTaskCallBackInfo(OnDownLoadTaskCallBack childTaskCallBackInfo) {
        this.childTaskCallBackInfo = childTaskCallBackInfo;
    }

    public abstract void stopTask();

    public abstract void execute(String... params);
}
