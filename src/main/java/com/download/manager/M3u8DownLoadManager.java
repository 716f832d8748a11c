/*
 * Keeps one shared scheduler for video downloads keyed by URL. It runs up to maxTaskSize tasks at
 * once and queues the rest. startDownLoadUrl either starts a task into loadTaskMap or parks it in
 * loadUrlList and loadUrlMap. refreshLoadTask frees a running slot, and startNewTask then pulls
 * queued tasks from the list head until the slots are full. Per-URL callbacks live in two separate
 * maps, and only the pause of a queued URL fires one from here.
 */
package com.download.manager;

import com.download.manager.beans.LoadTaskBean;
import com.download.manager.interfaces.OnDownLoadTaskCallBack;
import com.download.manager.interfaces.OnSingleFileLoadCallBack;
import com.download.manager.utils.M3u8FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 融合下载的功能
 */

public class M3u8DownLoadManager {

    /**
     * Created lazily by getInstance; the private constructor prevents other instances.
     */
    private static M3u8DownLoadManager manager;
    private String rootPath = "/data/data/com.valretro.app/files";
    public String SAVE_DIRS = rootPath+"/videoCache";
    public final String CACHE_FILE_HEADER = "cache_";

    /**
     * Compared against loadTaskMap.size(); with the default 3, a fourth URL is queued while three
     * run.
     */
    public int maxTaskSize = 3;
    /**
     * The list keeps queue order for startNewTask, while loadUrlMap mirrors it for lookup by URL,
     * so every add or remove must touch both.
     */
    public List<LoadTaskBean> loadUrlList = new ArrayList<>(); //等待队列
    public Map<String, LoadTaskBean> loadUrlMap = new HashMap<>(); //等待任务集合
    public Map<String, LoadTaskBean> loadTaskMap = new HashMap<>(); //任务队列
    private Map<String, OnDownLoadTaskCallBack> loadTaskCallBackMap = new HashMap<>(); //回调集合
    private Map<String, OnSingleFileLoadCallBack> singleFileLoadCallBackMap = new HashMap<>(); //文件回调集合

    private M3u8DownLoadManager() {
        try {
            File saveDirs = new File(SAVE_DIRS);
            if (!saveDirs.exists()) {
                saveDirs.mkdirs();
            }
            //创建不被媒体库扫描
            File nofile = new File(SAVE_DIRS, ".nomedia");
            if (!nofile.exists()) {
                nofile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so concurrent first calls build a single instance.
     */
    public synchronized static M3u8DownLoadManager getInstance() {
        if (manager == null) {
            manager = new M3u8DownLoadManager();
        }
        return manager;
    }

    /**
     * 设置缓存目录
     */
    public M3u8DownLoadManager setSaveDirs(String dirs) {
        // Both "videoCache" and "/videoCache" give rootPath + "/videoCache"; a leading slash never
        // escapes rootPath.
        if (dirs.startsWith("/")){
            SAVE_DIRS = rootPath+dirs;
        }else {
            SAVE_DIRS = rootPath+"/"+dirs;
        }
        return this;
    }

    /**
     * 设置同时执行任务数量
     */
    public M3u8DownLoadManager setMaxTaskSize(int max) {
        // Not validated; with zero or less, every new URL is queued and startNewTask starts
        // nothing.
        this.maxTaskSize = max;
        return this;
    }

    /**
     * 开始任务
     */
    public String startDownLoadUrl(String url) {
        // A URL already queued or running is refused with a message rather than started twice.
        if (loadUrlMap.get(url) != null || loadTaskMap.get(url) != null) {
            return "已在缓存列表中";
        }
        LoadTaskBean loadTaskBean = new LoadTaskBean().initTaskBean(url);
        if (loadTaskMap.size() < maxTaskSize) {
            loadTaskBean.startTask();
            loadTaskMap.put(loadTaskBean.url, loadTaskBean);
        } else {
            loadUrlList.add(loadTaskBean);
            loadUrlMap.put(url, loadTaskBean);
        }
        return "已加入缓存列表";
    }

    /**
     * 开始新任务
     */
    public void startNewTask(int index, boolean isRec) {
        // index must be valid in loadUrlList once the guard passes. With a cap of 3, two running
        // and three queued, one task starts and the recursive call stops at size 3.
        if (loadUrlList.size() > 0 && loadTaskMap.size() < maxTaskSize) {
            LoadTaskBean taskBean = loadUrlList.get(index);
            taskBean.startTask();
            loadUrlList.remove(index);
            loadUrlMap.remove(taskBean.url);
            loadTaskMap.put(taskBean.url, taskBean);
            if (isRec) {
                startNewTask(0, true);
            }
        }
    }

    /**
     * 暂停或移除任务
     */
    public void pauseOrStopTask(String url) {
        // A queued URL gets its pause callback, with the URL as both arguments, and the callback
        // is dropped. A running URL is removed and stopped, but no waiting task is promoted here.
        if (loadUrlMap.get(url) != null) {
            loadUrlMap.remove(url);
            if (loadTaskCallBackMap.get(url) != null) {
                loadTaskCallBackMap.get(url).onPauseDownLoad(url, url);
                loadTaskCallBackMap.remove(url);
            }
        } else if (loadTaskMap.get(url) != null) {
            LoadTaskBean taskBean = loadTaskMap.get(url);
            loadTaskMap.remove(url);
            taskBean.stopTask();
        }
        // Removes the first matching queue entry, keeping loadUrlList in step with loadUrlMap.
        for (int i = 0; i < loadUrlList.size(); i++) {
            if (loadUrlList.get(i).url.equals(url)) {
                loadUrlList.remove(i);
                break;
            }
        }
    }

    /**
     * 检索任务
     */
    public LoadTaskBean getLoadUrlInfo(String url) {
        // The queue is checked before running tasks; null means the URL is unknown.
        if (loadUrlMap.get(url) != null) {
            return loadUrlMap.get(url);
        } else if (loadTaskMap.get(url) != null) {
            return loadTaskMap.get(url);
        } else {
            return null;
        }
    }

    /**
     * 清理任务及回调
     */
    public void clearTaskMap() {
        if (!loadUrlMap.isEmpty()) {
            loadUrlMap.clear();
            loadUrlList.clear();
        }
        if (!loadTaskMap.isEmpty()) {
            // Each running task is stopped before the map is emptied.
            for (Map.Entry<String, LoadTaskBean> entry : loadTaskMap.entrySet()) {
                entry.getValue().stopTask();
            }
            loadTaskMap.clear();
        }
        if (!loadTaskCallBackMap.isEmpty()) {
            loadTaskCallBackMap.clear();
        }
        if (!singleFileLoadCallBackMap.isEmpty()) {
            singleFileLoadCallBackMap.clear();
        }

    }

    /**
     * 清理所有缓存
     */
    public void clearCache() {
        // Deletes whatever directory SAVE_DIRS names at call time, through the utility.
        M3u8FileUtil.deleteFile(new File(SAVE_DIRS));
    }

    /**
     * 移除任务并开始执行等待中的任务
     */
    public void refreshLoadTask(String url) {
        // Frees this URL's slot, then fills free slots from the queue head.
        loadTaskMap.remove(url);
        startNewTask(0, true);
    }

    /**
     * 设置下载回调
     */
    public void setDownLoadTaskCallBack(String videoUrl, OnDownLoadTaskCallBack callBack) {
        // One callback per URL; setting it again replaces the previous one.
        loadTaskCallBackMap.put(videoUrl, callBack);
    }

    /**
     * 获取下载回调
     */
    public OnDownLoadTaskCallBack getDownLoadTaskCallBack(String videoUrl) {
        return loadTaskCallBackMap.get(videoUrl);
    }

    /**
     * 移除下载回调
     */
    public void removeDownLoadTaskCallBack(String videoUrl) {
        loadTaskCallBackMap.remove(videoUrl);
    }

    /**
     * 清除所有下载回调
     */
    public void clearDownLoadTaskCallBack() {
        loadTaskCallBackMap.clear();
    }

    /**
     * 设置文件下载回调
     */
    public void setSingleFileLoadCallBack(String videoUrl, OnSingleFileLoadCallBack callBack) {
        singleFileLoadCallBackMap.put(videoUrl, callBack);
    }

    /**
     * 获取文件下载回调
     */
    public OnSingleFileLoadCallBack getSingleFileLoadCallBack(String videoUrl) {
        return singleFileLoadCallBackMap.get(videoUrl);
    }

    /**
     * 移除文件下载回调
     */
    public void removeSingleFileLoadCallBack(String videoUrl) {
        singleFileLoadCallBackMap.remove(videoUrl);
    }

    /**
     * 移除所有文件下载回调
     */
    public void clearSingleFileLoadCallBack() {
        singleFileLoadCallBackMap.clear();
    }
}
