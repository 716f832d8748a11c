/*
 * Progress, success and failure events for one plain file download, as JustDownFileLoadUtil sends
 * them.
 */
package com.download.manager.interfaces;

/**
 * 单文件下载回调
 */
public interface OnSingleFileLoadCallBack {

    void onLoadProgress(double progress, double max);

    void onLoadSuccess(String filePath);

    void onLoadFail(String errorMessage);
}
