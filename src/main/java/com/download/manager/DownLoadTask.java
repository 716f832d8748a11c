/*
 * Downloads one HLS playlist and everything it lists, one entry at a time, and reports progress
 * through the inherited childTaskCallBackInfo. execute takes the playlist URL. checkM3u8File then
 * reuses or downloads the playlist into a per-URL folder under the manager's save directory.
 * analyzingLoadM3u8File writes a rewritten cache copy and sorts the lines into nested playlists,
 * queued key and segment downloads, and running segment durations. Entries then download
 * sequentially: each completion in sendLoadSize advances loadIndex and starts the next entry,
 * until the list ends or stopTask sets the stop flag. A nested playlist starts a child
 * DownLoadTask, whose events are relayed upward through onTaskChildTaskCallBackInfo.
 */
package com.download.manager;

import android.text.TextUtils;
import android.util.Log;

import com.download.manager.base.BaseLoadTask;
import com.download.manager.interfaces.OnDownLoadTaskCallBack;
import com.download.manager.interfaces.OnSingleFileLoadCallBack;
import com.download.manager.utils.JustDownFileLoadUtil;
import com.download.manager.utils.M3u8FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * description:子任务
 * M3U8下载参数,单次任务的下载
 */

public class DownLoadTask extends BaseLoadTask {

    /**
     * Counts parsed duration tags while the playlist is read, then is reset to 0 and becomes the
     * position in tsList of the entry being downloaded.
     */
    private int loadIndex = 0;
    private String loadUrl;
    /**
     * Nested playlist URLs from the playlist, already made absolute; only the first or the second
     * entry is ever started.
     */
    private List<String> m3u8List = new ArrayList<>();
    /**
     * Sequential download queue of key-file URLs and segment paths in playlist order; entries may
     * be relative to httpTop.
     */
    private List<String> tsList = new ArrayList<>();
    /**
     * Maps each duration tag's index to the running total of seconds up to and including that
     * segment, e.g. tags of 4.5 and 5.5 give {0: 4.5, 1: 10.0}.
     */
    private Map<Integer, Double> tsDurations = new HashMap<>();//ts时间 对应索引
    /**
     * Sum of all parsed segment durations, reported as the total through onDuration and
     * onLoadProgress.
     */
    private double duration = 0;
    private String saveFilePath;
    /**
     * Folder for this playlist and its segments; checkM3u8File overwrites whatever setInitialUrl
     * stored here.
     */
    private String parentFile;//当前文件下载创建文件
    /**
     * Playlist file name including its leading slash, so parentFile + m3u8Name is a full path with
     * no added separator.
     */
    private String m3u8Name;//当前
    /**
     * URL of the segment in flight, kept so a pause can unregister its callback from the manager.
     */
    private String currentLoadTs;
    /**
     * Passed unchanged as the first argument of every callback and to child tasks, so a child
     * reports under the same initial URL as its parent.
     */
    private String initialUrl;//初始 URL
    private boolean isInitial = false;

    private DecimalFormat durationFormat = new DecimalFormat("0.00");
    private boolean keepLoading = true;
    /**
     * Sticky: once any entry completes unsuccessfully, the final onDownLoadFinish reports false.
     */
    private boolean hasLoadFail = false;//有TS下载失败
    private String httpTop;//URL前缀
    /**
     * Task started for a nested playlist; stopTask forwards to it.
     */
    private DownLoadTask childDownLoadTask;

    /**
     * Called by downLoadAutoM3u8 before execute; the parentFile given here is replaced in
     * checkM3u8File, which derives it again from the playlist URL.
     */
    public void setInitialUrl(String initialUrl, boolean isInitial, String parentFile) {
        this.initialUrl = initialUrl;
        this.isInitial = isInitial;//是否为初始任务
        this.parentFile = parentFile;
    }

    @Override
    public void stopTask() {
        // Only raises the flag. The segment in flight keeps running, and its next progress event
        // unregisters it and reports a pause. A completion after the flag is set ends the queue
        // with onDownLoadFinish(false).
        this.stopLoadTask = true;
        if (childDownLoadTask != null) {
            childDownLoadTask.stopTask();
        }
    }

    @Override
    public void execute(String... params) {
        // Ignores a call without arguments; only the first argument, the playlist URL, is used.
        if (params == null || params.length == 0) {
            return;
        }
        loadM3u8ByUrl(params[0]);
    }

    /**
     * 通过M3U8URL 下载文件
     */
    private void loadM3u8ByUrl(String url) {
        loadIndex = 0;//默认
        loadUrl = url;
        httpTop = url.substring(0, url.lastIndexOf("/") + 1);//前缀
        // Only URLs containing .m3u8 are accepted; anything else is logged and reported as a
        // non-retryable error carrying the URL.
        if (!TextUtils.isEmpty(loadUrl) && loadUrl.contains(".m3u8")) {
            checkM3u8File(loadUrl);
        } else {
            LogMessage("url error", "链接格式有误:" + loadUrl);
            downLoadError(url);
        }
    }

    /**
     * 地址
     */
    public void checkM3u8File(String url) {
        try {
            // Announces the start before any file work, so listeners get onStartLoad even if the
            // setup below throws.
            if (childTaskCallBackInfo != null) {
                childTaskCallBackInfo.onStartLoad(initialUrl, url);
            }
            //创建文件 URL下载视频
            String saveFilePath = M3u8FileUtil.getM3u8Name(url);
            // One folder per playlist URL under the manager's SAVE_DIRS, so a repeated download of
            // the same URL finds its earlier files.
            File file = new File(M3u8DownLoadManager.getInstance().SAVE_DIRS, saveFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            parentFile = file.getPath();
            m3u8Name = saveFilePath.substring(saveFilePath.lastIndexOf("/"));
            File m3u8File = new File(file.getPath() + "/" + m3u8Name);
            //是否存在已经下载好的文件
            if (m3u8File.exists() && m3u8File.length() > 10) {
                analyzingLoadM3u8File(m3u8File);
            } else {//下载M3U8 先下载M3U8文件保留
                m3u8File.createNewFile();
                downLoadM3u8(m3u8File, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            downLoadError(e.getMessage());
        }
    }

    /**
     * 加载M3U8文件  未知 文件 这里不好一次性下载全部返回M3U8文件
     *
     * @param m3u8File
     * @param url      下载地址
     */
    private void downLoadM3u8(File m3u8File, String url) {
        // On either outcome, the callback registered with the manager under this URL is removed
        // before anything else.
        JustDownFileLoadUtil.getInstance().downLoadFile(m3u8File.getPath(), url, new OnSingleFileLoadCallBack() {
            @Override
            public void onLoadProgress(double progress, double max) {
                LogMessage("m3u8load progress", progress + "  " + max);
            }

            @Override
            public void onLoadSuccess(String filePath) {
                LogMessage("m3u8load success", "load success");
                M3u8DownLoadManager.getInstance().removeSingleFileLoadCallBack(url);
                analyzingLoadM3u8File(m3u8File);
            }

            @Override
            public void onLoadFail(String errorMessage) {
                LogMessage("m3u8load error", errorMessage);
                M3u8DownLoadManager.getInstance().removeSingleFileLoadCallBack(url);
                // Deletes the partial file so that the length check in checkM3u8File cannot later
                // take a truncated playlist as complete.
                if (m3u8File.exists()) {
                    m3u8File.delete();
                }
                keepLoading = false;
                downLoadError(url);
            }
        });
    }

    /**
     * 解析M3U8文件 关键字
     *
     * @param m3u8File
     */
    private void analyzingLoadM3u8File(File m3u8File) {
        try {
            // Reads the stored playlist and writes a rewritten copy, named cache_ plus the
            // playlist name, beside it; the copy is rebuilt from scratch on every parse.
            FileInputStream fileInputStream = new FileInputStream(m3u8File);
            InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            //本地
            FileOutputStream fileOutputStream = null;
            OutputStreamWriter outputStreamWriter;
            BufferedWriter bufferedWriter = null;
            String parent = m3u8File.getParent();
            File cacheFile = new File(parent, "cache_" + m3u8File.getName());
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            fileOutputStream = new FileOutputStream(cacheFile);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream);
            bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Set when any URI line lacks ://, meaning the stored playlist holds relative paths;
            // AddUrlHttp is then given httpTop for it.
            boolean isHttp = false;//规范HTTP前缀 如果链接存在不规则的M3U8 需要添加前缀
            saveFilePath = cacheFile.getPath();
            //读取m3u8文件 并且解析
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Query strings are cut from the copy only; the sorting below still sees the full
                // line.
                if (line.contains("?")) {//这里会对部分带有?的数据切除 找不到可以替代访问链接是否有格式要求
                    bufferedWriter.write(line.substring(0, line.indexOf("?")));
                } else {
                    if (!line.contains("#")) {//m3u8GB  不包含#
                        System.out.println("########" + httpTop);//文件前缀 https
                        bufferedWriter.write(line);
                        if (!line.contains("://")) {
                            if (!isHttp) {
                                isHttp = true;
                            }
                        }
                    } else {
                        // Key tags are rewritten through M3u8FileUtil.updateKeyUrl; other tags
                        // pass through unchanged.
                        if (line.contains(".key")) {//加密的M3U8
                            //重新写入
                            bufferedWriter.write(M3u8FileUtil.updateKeyUrl(line));
                        } else {
                            bufferedWriter.write(line);
                        }
                    }
                }
                // Every line, blank ones included, is copied with a newline, so the copy keeps the
                // playlist's line structure.
                bufferedWriter.write("\n");
                // Blank lines and lines containing .lm are copied but neither queued nor timed.
                if (line.length() > 0 && !line.contains(".lm")) {//样式不规范
                    //解密文件
                    if (line.contains(".key") || line.endsWith(".key")) {
                        String keyUrl = M3u8FileUtil.getKeyUrl(line, "URI=\"", ".key");
                        //下载到本字find
                        String keyName = m3u8File.getParent() + "/" + keyUrl;
                        File keyFile = new File(keyName);
                        // A key already saved beside the playlist is not queued again. Otherwise
                        // its URI is made absolute: a full http URL is taken again from the line,
                        // a path with a slash is joined to getHttpTop(httpTop), and a bare name is
                        // joined to httpTop. Quotes are stripped and the key joins tsList, so it
                        // downloads in order ahead of the segments after it.
                        if (!keyFile.exists()) {
                            if (keyUrl.contains("http")) {
                                keyUrl = M3u8FileUtil.getKeyUrl(line, "http", ".key");
                            } else if (keyUrl.contains("/")) {
                                keyUrl = M3u8FileUtil.getHttpTop(httpTop) + keyUrl;
                            } else {
                                keyUrl = httpTop + keyUrl;
                            }
                            //先下载加密文件
                            tsList.add(keyUrl.replace("\"", ""));
                        }
                    } else if (line.startsWith("#")) {
                        // Only tags containing both : and , change the durations; other tags, such
                        // as the version tag, reach here but are ignored.
                        analyzingTsTime(line);
                    } else if (line.contains(".m3u8") || line.endsWith(".m3u8")) {
                        //多层M3U8 备份链接
                        String tsHttpTop = M3u8FileUtil.getHttpTop(httpTop);
                        if (!line.contains(tsHttpTop)) {
                            m3u8List.add(tsHttpTop + line);
                        } else {
                            m3u8List.add(line);
                        }
                    } else if (line.contains(".ts") || line.endsWith(".ts")) {
                        tsList.add(line);
                    } else {
                        tsList.add(line);
                    }
                }
            }
            // Streams are closed only on normal completion; the writer is flushed before its file
            // stream is closed.
            bufferedWriter.flush();
            fileOutputStream.flush();
            fileInputStream.close();
            fileOutputStream.close();
            bufferedWriter.close();
            if (isHttp) {
                M3u8FileUtil.AddUrlHttp(m3u8File.getPath(), httpTop);
            }
            // loadIndex held the count of duration tags; it restarts at 0 as the index of the
            // first tsList entry.
            loadIndex = 0;//解析完毕
            if (childTaskCallBackInfo != null) {
                childTaskCallBackInfo.onM3u8SaveFile(initialUrl, loadUrl, m3u8File.getPath(), isInitial);
            }
            // A nested playlist starts its child task before this task's own queue, which still
            // runs below.
            if (m3u8List != null && m3u8List.size() != 0) {
                //当前M3U8已经加载完成后 开始加载另外新的M3U8
                downLoadAutoM3u8(cacheFile.getParent());
            }
            //下载视频 准备下载文件 顺序下载
            if (tsList.size() != 0) {
                if (childTaskCallBackInfo != null) {
                    childTaskCallBackInfo.onDuration(initialUrl, loadUrl, duration);
                }
                analyzingTsToDownLoad(tsList.get(0));
            } else {
                // An empty queue is only logged; no finish callback is sent.
                LogMessage("load error", "TS无下载内容");
            }
        } catch (Exception e) {
            // Read or write failures end the task through downLoadError with the exception
            // message.
            e.printStackTrace();
            downLoadError(e.getMessage());
        }
    }

    /**
     * Returns the URL without its query string, e.g. a.ts?t=1 gives a.ts; the URL is returned
     * unchanged when it has no ?.
     */
    private String subTsNoName(String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        return url;
    }

    /**
     * 再次加载M3u8
     */
    private void downLoadAutoM3u8(String parentFile) {
        // Uses the second nested playlist when there are at least two, otherwise the first.
        String url = m3u8List.get(0);
        if (m3u8List.size() >= 2) {//优先尝试第二个
            url = m3u8List.get(1);
        }
        String saveFilePath = M3u8FileUtil.getM3u8Name(url);
        File file = new File(M3u8DownLoadManager.getInstance().SAVE_DIRS, saveFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The child shares initialUrl but is not initial, and its callbacks go to
        // onTaskChildTaskCallBackInfo, which relays them to this task's listener.
        childDownLoadTask = new DownLoadTask();
        childDownLoadTask.setInitialUrl(initialUrl, false, file.getPath());
        childDownLoadTask.setChildTaskCallBackInfo(onTaskChildTaskCallBackInfo);
        childDownLoadTask.execute(url);
    }

    /**
     * 解析视频 下载TS文件
     *
     * @param path http的相对路径 需要拼接地址
     */
    public void analyzingTsToDownLoad(String path) {
        M3u8FileUtil.getTsPath(path);
        String savePath = M3u8FileUtil.getTsName(path);
        // The saved name comes from getTsName, with quotes removed, then passes through
        // updateFileName.
        savePath = M3u8FileUtil.updateFileName(savePath.replace("\"", ""));
        try {
            String tsSavePath = parentFile + "/" + savePath;//保存的名字
            File tsFile = new File(parentFile);
            if (!tsFile.exists()) {
                tsFile.mkdirs();
            }
            File file = new File(tsSavePath);
            // Rejects names that resolve outside parentFile, e.g. ../x.ts; the entry counts as a
            // failed completion, so the queue moves on and the final result is false.
            if (!isInsideDir(tsFile, file)) {
                LogMessage("######### invalid ts path", path);
                sendLoadSize(true, httpTop + path, 0, false, file);
                return;
            }
            // A non-empty file from an earlier run counts as a successful completion without
            // network access; sendLoadSize may start the next entry before modifyFile updates the
            // stored playlist.
            if (file.exists() && file.length() > 0) {
                LogMessage("######### has save", httpTop + path);
                System.out.println("######### has save " + httpTop + path);
                sendLoadSize(true, httpTop + path, 0, true, file);
                //修改已经加载完成的TS 下次直接跳过已经加载的文件
                M3u8FileUtil.modifyFile(tsFile + m3u8Name, path);
            } else {
                LogMessage("######### new down load", httpTop + path);
                LogMessage("######### new down load save", file.getPath());
                System.out.println("######### new down load " + httpTop + path);
                System.out.println("######### new down load save " + file.getPath());
                //拼接地址加载
                if (path.contains("://")) {
                    downLoadTsToLocate(file, path);
                } else {
                    downLoadTsToLocate(file, httpTop + path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            downLoadError(e.getMessage());
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first; the added
     * trailing separator stops a sibling such as /d/v2 from matching base /d/v.
     */
    private boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * 下载TS文件
     */
    private void downLoadTsToLocate(File file, String url) {
        currentLoadTs = url;
        JustDownFileLoadUtil.getInstance().downLoadFile(file.getPath(), url, new OnSingleFileLoadCallBack() {
            @Override
            public void onLoadProgress(double progress, double max) {
                // A zero max reports progress 0; otherwise progress is the fraction progress /
                // max, e.g. 300 of 1200 gives 0.25.
                if (max == 0) {
                    sendLoadSize(false, url, 0, false, file);
                } else {
                    try {
                        sendLoadSize(false, url, progress / max, false, file);
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onLoadSuccess(String filePath) {
                LogMessage("downLoadTsToLocate", "onLoadSuccess " + filePath);
                LogMessage("#########","onLoadSuccess : index=" + loadIndex+"  "+tsList.size());
                System.out.println("############ onLoadSuccess " + filePath);
                // Removes the manager's callback for this URL, advances the queue through
                // sendLoadSize, then records the finished file in the stored playlist.
                M3u8DownLoadManager.getInstance().removeSingleFileLoadCallBack(url);
                sendLoadSize(true, url, 0, true, file);
                M3u8FileUtil.modifyFile(parentFile + m3u8Name, filePath);
            }

            @Override
            public void onLoadFail(String errorMessage) {
                LogMessage("######### downLoadTsToLocate", "onLoadFail " + errorMessage);
                // The partial file is deleted so a later run does not find a non-empty file and
                // skip it as done; the queue then continues with the next entry.
                if (file.exists()) {
                    file.delete();
                }
                sendLoadSize(true, url, 0, false, file);
            }
        });
    }

    /**
     * Parses the number between the first : and the first , of a tag, e.g. #EXTINF:4.5,title gives
     * 4.5, adds it to duration and stores the new total at loadIndex. An empty value or Infinity
     * adds 0 but still takes an index. A value that fails to parse throws before the totals
     * change, so that tag is skipped silently.
     */
    private void analyzingTsTime(String timeContent) {
        double time = 0;
        try {
            if (timeContent.contains(":") && timeContent.contains(",")) {//逗号后可带标题
                String start = timeContent.substring(timeContent.indexOf(":") + 1, timeContent.indexOf(","));
                if (!TextUtils.isEmpty(start) && !start.equals("Infinity")) {//Infinity 长视频 没有时间
                    time = Objects.requireNonNull(durationFormat.parse(start)).doubleValue();
                }
                duration += time;
                tsDurations.put(loadIndex, duration);
                loadIndex++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 反馈当前下载进度
     */
    private void sendLoadSize(boolean isComplete, String url, double progress, boolean isSuccess, File oldFile) {
        // A completion, successful or not, reports the buffered position and moves the queue on;
        // otherwise this is a progress report for the entry in flight.
        if (isComplete) {
            if (!isSuccess) {
                hasLoadFail = true;
            }
            // The position is the running total for the finished entry, or the last total when
            // loadIndex is past the timed entries.
            double startTime = 0;
            if (loadIndex < tsDurations.size()) {
                startTime = tsDurations.get(loadIndex);
            } else {
                startTime = tsDurations.get(tsDurations.size() - 1);
            }
            if (tsDurations.size() > loadIndex) {
                if (childTaskCallBackInfo != null) {
                    childTaskCallBackInfo.onCanPlayProgress(initialUrl, loadUrl, startTime);
                    childTaskCallBackInfo.onLoadProgress(initialUrl, loadUrl, startTime, duration);
                }
            }
            // Advances only while entries remain and no stop was requested, e.g. with 3 entries a
            // completion at index 1 starts index 2, and a completion at index 2 finishes.
            if (loadIndex < tsList.size() - 1 && !stopLoadTask) {//未全部下载完 继续下一个
                loadIndex++;
                tsDownLoadSuccessCallBack(oldFile);
                analyzingTsToDownLoad(tsList.get(loadIndex));
            } else {
                if (childTaskCallBackInfo != null) {
                    keepLoading = false;
                    // Success needs the last index reached and no failed entry; a stop before the
                    // end reports false.
                    if (loadIndex >= tsList.size() - 1 && !hasLoadFail) {
                        childTaskCallBackInfo.onDownLoadFinish(initialUrl, loadUrl, true);
                    } else {
                        childTaskCallBackInfo.onDownLoadFinish(initialUrl, loadUrl, false);
                    }
                }
            }
        } else {
            // After stopTask, the first progress event unregisters the download in flight from the
            // manager and reports a pause.
            if (stopLoadTask) {
                if (!TextUtils.isEmpty(currentLoadTs)) {
                    M3u8DownLoadManager.getInstance().removeSingleFileLoadCallBack(currentLoadTs);
                }
                if (childTaskCallBackInfo != null) {
                    childTaskCallBackInfo.onPauseDownLoad(initialUrl, loadUrl);
                }
            } else {
                // Interpolates between the previous entry's total (0 for the first) and this
                // entry's total, e.g. totals 4.5 and 10.0 at progress 0.4 give 4.5*0.6 + 10.0*0.4
                // = 6.7 seconds.
                double endTime = 0;
                if (loadIndex > 0) {
                    endTime = tsDurations.get(loadIndex - 1);
                }
                if (childTaskCallBackInfo != null) {
                    double startTime = tsDurations.get(loadIndex);
                    endTime = endTime * (1 - progress) + startTime * progress;
                    childTaskCallBackInfo.onCanPlayProgress(initialUrl, loadUrl, endTime);
                    childTaskCallBackInfo.onLoadProgress(initialUrl, loadUrl, endTime, duration);
                }
            }
        }
    }

    /**
     * tsfile  加载成功
     *
     * @param tsFile
     */
    private void tsDownLoadSuccessCallBack(File tsFile) {
        // Called after loadIndex is advanced, so onLoadTsProgress reports the new index against
        // tsList.size() - 1, e.g. 5 entries give progress 1 through 4 of 4.
        if (childTaskCallBackInfo != null) {
            childTaskCallBackInfo.onTSSaveFile(initialUrl, loadUrl, tsFile.getPath());
            childTaskCallBackInfo.onLoadTsDuration(initialUrl, loadUrl, (tsList.size() - 1));
            childTaskCallBackInfo.onLoadTsProgress(initialUrl, loadUrl, loadIndex, (tsList.size() - 1));
        }
    }

    /**
     * Relays a child task's events to this task's listener through sendInfoToParent's numeric
     * codes; pause and start are passed straight through.
     */
    private OnDownLoadTaskCallBack onTaskChildTaskCallBackInfo = new OnDownLoadTaskCallBack() {
        @Override
        public void onDuration(String initialUrl, String url, double duration) {
            sendInfoToParent(0, initialUrl, url, 0, duration);
        }

        @Override
        public void onLoadProgress(String initialUrl, String url, double currentDuration, double duration) {
            sendInfoToParent(1, initialUrl, url, currentDuration, duration);
        }

        @Override
        public void onLoadTsProgress(String initialUrl, String url, int successSize, double totalSize) {
            sendInfoToParent(2, initialUrl, url, successSize, totalSize);
        }

        @Override
        public void onLoadTsDuration(String initialUrl, String url, int totalTs) {
            sendInfoToParent(3, initialUrl, url, 0, totalTs);
        }

        @Override
        public void onCanPlayProgress(String initialUrl, String url, double canLoadDuration) {
            sendInfoToParent(4, initialUrl, url, canLoadDuration, 0);
        }

        @Override
        public void onM3u8SaveFile(String initialUrl, String url, String filePath, boolean isInitialTask) {
            sendInfoToParent(5, initialUrl, url, true, filePath);
        }

        @Override
        public void onTSSaveFile(String initialUrl, String url, String tsPath) {
            sendInfoToParent(6, initialUrl, url, true, tsPath);
        }

        @Override
        public void onDownLoadFinish(String initialUrl, String url, boolean loadComplete) {
            sendInfoToParent(7, initialUrl, url, loadComplete, null);
        }

        @Override
        public void onDownLoadError(String initialUrl, String url, boolean canRetry) {
            sendInfoToParent(8, initialUrl, url, canRetry, null);
        }

        @Override
        public void onPauseDownLoad(String initialUrl, String errorMessage) {
            if (childTaskCallBackInfo != null){
                childTaskCallBackInfo.onPauseDownLoad(initialUrl,errorMessage);
            }
        }

        @Override
        public void onStartLoad(String initialUrl, String url) {
            if (childTaskCallBackInfo != null){
                childTaskCallBackInfo.onStartLoad(initialUrl,url);
            }
        }
    };

    /**
     * Logs at debug level through android.util.Log.
     */
    private void LogMessage(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Codes 0 to 4 carry numbers; the count for code 2 and the total for code 3 are cast back to
     * int. Any other code does nothing.
     */
    private void sendInfoToParent(int childTaskType, String initialUrl, String url, double progress, double total) {
        if (childTaskCallBackInfo == null) {
            return;
        }
        switch (childTaskType) {
            case 0:
                childTaskCallBackInfo.onDuration(initialUrl, url, total);
                break;
            case 1:
                childTaskCallBackInfo.onLoadProgress(initialUrl, url, progress, total);
                break;
            case 2:
                childTaskCallBackInfo.onLoadTsProgress(initialUrl, url, (int) progress, total);
                break;
            case 3:
                childTaskCallBackInfo.onLoadTsDuration(initialUrl, url, (int) total);
                break;
            case 4:
                childTaskCallBackInfo.onCanPlayProgress(initialUrl, url, progress);
                break;
        }
    }

    /**
     * Codes 5 to 8 carry a flag and a path; code 5 always passes true as isInitialTask, and any
     * other code does nothing.
     */
    private void sendInfoToParent(int childTaskType, String initialUrl, String url, boolean isSuccess, String filePath) {
        if (childTaskCallBackInfo == null) {
            return;
        }
        switch (childTaskType) {
            case 5:
                childTaskCallBackInfo.onM3u8SaveFile(initialUrl, url, filePath, true);
                break;
            case 6:
                childTaskCallBackInfo.onTSSaveFile(initialUrl, url, filePath);
                break;
            case 7:
                childTaskCallBackInfo.onDownLoadFinish(initialUrl, url, isSuccess);
                break;
            case 8:
                childTaskCallBackInfo.onDownLoadError(initialUrl, url, isSuccess);
                break;
        }
    }

    /**
     * Reports a non-retryable error; callers pass either the URL or an exception message as the
     * second argument.
     */
    private void downLoadError(String url) {
        if (childTaskCallBackInfo != null) {
            childTaskCallBackInfo.onDownLoadError(initialUrl, url, false);
        }
    }
}
