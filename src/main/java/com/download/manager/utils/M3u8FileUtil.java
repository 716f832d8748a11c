/*
 * Helpers for naming local copies of playlist files and for rewriting saved playlists line by
 * line. getM3u8Name builds the relative save path from an address. AddUrlHttp makes relative
 * entries absolute against a prefix. modifyFile then points each entry whose segment was saved at
 * the local copy, matching names through localName. rewrite reads the whole file into memory, maps
 * every line and writes it back with newline endings. On any error it only prints the stack trace.
 */
package com.download.manager.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * M3U8 文件及路径工具
 */
public class M3u8FileUtil {

    private static final Pattern KEY_URI = Pattern.compile("URI=\"([^\"]*)\"");

    /** 递归删除文件或文件夹 */
    public static void deleteFile(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Delete results are not checked.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) deleteFile(f);
        }
        file.delete();
    }

    /** 相对保存路径: md5(去参数url)/文件名 */
    public static String getM3u8Name(String url) {
        String path = getTsPath(url), name = updateFileName(getTsName(path));
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)) + "/" + name;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 去掉参数 */
    public static String getTsPath(String p) {
        // Cuts at the first "?", so "a/b.ts?x=1" becomes "a/b.ts". A string without "?" is
        // returned as is.
        return p.contains("?") ? p.substring(0, p.indexOf("?")) : p;
    }

    /** 文件名: 最后一个 / 之后, ? 之前 */
    public static String getTsName(String p) {
        String s = getTsPath(p);
        return s.substring(s.lastIndexOf("/") + 1);
    }

    /** 本地安全文件名 */
    public static String updateFileName(String name) {
        // Each character outside the set becomes one underscore, so "seg 1.ts" becomes "seg_1.ts".
        // Non-ASCII letters are replaced too.
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    /** 协议 + 域名(+端口) */
    public static String getHttpTop(String prefix) {
        int i = prefix.indexOf("://");
        int j = prefix.indexOf("/", i < 0 ? 0 : i + 3);
        return j < 0 ? prefix : prefix.substring(0, j);
    }

    /** 截取 start 到其后第一个 end (含), 去掉开头的 URI=" */
    public static String getKeyUrl(String line, String start, String end) {
        // Returns an empty string when start is missing, or when end does not occur from start's
        // position onward.
        int i = line.indexOf(start), j = i < 0 ? -1 : line.indexOf(end, i);
        if (j < 0) {
            return "";
        }
        String s = line.substring(i, j + end.length());
        return s.startsWith("URI=\"") ? s.substring(5) : s;
    }

    /** key 行的 URI 换成本地 key 文件名 */
    public static String updateKeyUrl(String line) {
        Matcher m = KEY_URI.matcher(line);
        return m.find() ? line.substring(0, m.start(1)) + updateFileName(getTsName(m.group(1))) + line.substring(m.end(1)) : line;
    }

    /** 相对地址补全为绝对地址 (已替换成本地路径的行不动) */
    public static void AddUrlHttp(String path, String prefix) {
        String dir = new File(path).getParent() + "/";
        rewrite(path, l -> l.isEmpty() || l.startsWith("#") || l.contains("://") || l.startsWith(dir) ? l
                : (l.startsWith("/") ? getHttpTop(prefix) : prefix) + l);
    }

    /** 已下载的TS 行替换为本地路径 */
    public static void modifyFile(String playlistPath, String tsPath) {
        String dir = new File(playlistPath).getParent(), name = localName(tsPath);
        rewrite(playlistPath, l -> !l.isEmpty() && !l.startsWith("#") && localName(l).equals(name) ? dir + "/" + name : l);
    }

    /** 与 DownLoadTask 保存TS 时的命名一致 */
    private static String localName(String p) {
        // Quotes are stripped before sanitising, so a quoted entry matches the same unquoted name.
        return updateFileName(getTsName(p).replace("\"", ""));
    }

    private interface LineOp {
        String apply(String line);
    }

    private static void rewrite(String path, LineOp op) {
        try {
            List<String> lines = new ArrayList<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
                // All lines are read and mapped before the file is opened for writing, because
                // opening the same path for output truncates it.
                for (String l; (l = r.readLine()) != null; ) lines.add(op.apply(l));
            }
            try (Writer w = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
                // Every line gets a "\n" ending, including the last one, whatever endings the
                // input had.
                for (String l : lines) w.write(l + "\n");
            }
        } catch (Exception e) {
            // The caller is not told about the error and cannot tell whether the rewrite happened.
            e.printStackTrace();
        }
    }
}
