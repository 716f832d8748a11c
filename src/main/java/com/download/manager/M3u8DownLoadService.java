/*
 * Takes a playlist address from the start intent's URL_VALE extra and passes it to
 * M3u8DownLoadManager.startDownLoadUrl. A null intent or a missing extra is ignored.
 * START_NOT_STICKY keeps the system from recreating the service to redeliver it.
 */
package com.download.manager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载服务: 接收地址并加入下载
 */
public class M3u8DownLoadService extends Service {

    public static final String URL_VALE = "url_vale";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(URL_VALE);
        if (url != null) {
            M3u8DownLoadManager.getInstance().startDownLoadUrl(url);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
