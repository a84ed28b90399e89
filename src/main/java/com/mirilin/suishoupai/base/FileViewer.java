package com.mirilin.suishoupai.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.mirilin.suishoupai.util.EmptyUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 用于调用文件查看软件打开文件
 */
public class FileViewer {
    /**
     * 文件扩展名和文件类型的映射
     */
    public static final Map<String, String> dataAndTypeMap = new HashMap<>();

    static {
        // Every extension key is lowercase and includes its leading dot, because getDataAndType
        // lowercases the substring that starts at the last dot before looking it up.
        dataAndTypeMap.put(".3gp", "video/3gpp");
        dataAndTypeMap.put(".apk", "application/vnd.android.package-archive");
        dataAndTypeMap.put(".asf", "video/x-ms-asf");
        dataAndTypeMap.put(".bin", "application/octet-stream");
        dataAndTypeMap.put(".bmp", "image/bmp");
        dataAndTypeMap.put(".c", "text/plain");
        dataAndTypeMap.put(".class", "application/octet-stream");
        dataAndTypeMap.put(".conf", "text/plain");
        dataAndTypeMap.put(".cpp", "text/plain");
        dataAndTypeMap.put(".doc", "application/msword");
        dataAndTypeMap.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        dataAndTypeMap.put(".xls", "application/vnd.ms-excel");
        dataAndTypeMap.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        dataAndTypeMap.put(".exe", "application/octet-stream");
        dataAndTypeMap.put(".gif", "image/gif");
        dataAndTypeMap.put(".gtar", "application/x-gtar");
        dataAndTypeMap.put(".gz", "application/x-gzip");
        dataAndTypeMap.put(".h", "text/plain");
        dataAndTypeMap.put(".htm", "text/html");
        dataAndTypeMap.put(".html", "text/html");
        dataAndTypeMap.put(".jar", "application/java-archive");
        dataAndTypeMap.put(".java", "text/plain");
        dataAndTypeMap.put(".jpeg", "image/jpeg");
        dataAndTypeMap.put(".jpg", "image/jpeg");
        dataAndTypeMap.put(".js", "application/x-javascript");
        dataAndTypeMap.put(".log", "text/plain");
        dataAndTypeMap.put(".m3u", "audio/x-mpegurl");
        dataAndTypeMap.put(".m4a", "audio/mp4a-latm");
        dataAndTypeMap.put(".m4b", "audio/mp4a-latm");
        dataAndTypeMap.put(".m4p", "audio/mp4a-latm");
        dataAndTypeMap.put(".m4u", "video/vnd.mpegurl");
        dataAndTypeMap.put(".m4v", "video/x-m4v");
        dataAndTypeMap.put(".mov", "video/quicktime");
        dataAndTypeMap.put(".mp2", "audio/x-mpeg");
        dataAndTypeMap.put(".mp3", "audio/x-mpeg");
        dataAndTypeMap.put(".mp4", "video/mp4");
        dataAndTypeMap.put(".mpc", "application/vnd.mpohun.certificate");
        dataAndTypeMap.put(".mpe", "video/mpeg");
        dataAndTypeMap.put(".mpeg", "video/mpeg");
        dataAndTypeMap.put(".mpg", "video/mpeg");
        dataAndTypeMap.put(".mpg4", "video/mp4");
        dataAndTypeMap.put(".mpga", "audio/mpeg");
        dataAndTypeMap.put(".msg", "application/vnd.ms-outlook");
        dataAndTypeMap.put(".ogg", "audio/ogg");
        dataAndTypeMap.put(".pdf", "application/pdf");
        dataAndTypeMap.put(".png", "image/png");
        dataAndTypeMap.put(".pps", "application/vnd.ms-powerpoint");
        dataAndTypeMap.put(".ppt", "application/vnd.ms-powerpoint");
        dataAndTypeMap.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        dataAndTypeMap.put(".prop", "text/plain");
        dataAndTypeMap.put(".rc", "text/plain");
        dataAndTypeMap.put(".rmvb", "audio/x-pn-realaudio");
        dataAndTypeMap.put(".rtf", "application/rtf");
        dataAndTypeMap.put(".sh", "text/plain");
        dataAndTypeMap.put(".tar", "application/x-tar");
        dataAndTypeMap.put(".tgz", "application/x-compressed");
        dataAndTypeMap.put(".txt", "text/plain");
        dataAndTypeMap.put(".wav", "audio/x-wav");
        dataAndTypeMap.put(".wma", "audio/x-ms-wma");
        dataAndTypeMap.put(".wmv", "audio/x-ms-wmv");
        dataAndTypeMap.put(".wps", "application/vnd.ms-works");
        dataAndTypeMap.put(".xml", "text/plain");
        dataAndTypeMap.put(".z", "application/x-compress");
        dataAndTypeMap.put(".zip", "application/x-zip-compressed");
        dataAndTypeMap.put("", "*/*");
    }

    /**
     * Does nothing for an empty path; any failure while building or starting the intent is
     * swallowed, so the caller gets no signal either way.
     */
    public static void openFileIntent(String filePath, Context context) {
        if (EmptyUtils.isNotEmpty(filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared for this app, and the file must lie under one of its
                    // configured paths, or getUriForFile throws into the catch below.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(filePath));
                    // Lets the receiving app read the content URI without holding storage
                    // permission itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(filePath));
                }
                // Needed when context is not an Activity, such as an application context, or
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, getDataAndType(filePath));
                context.startActivity(intent);
            } catch (Exception e) {
                //没有可打开该文件的应用时忽略
            }
        }
    }

    /**
     * 根据文件路径获取文件类型
     *
     * @param filePath filePath
     * @return String
     */
    private static String getDataAndType(String filePath) {
        String ext;
        if (EmptyUtils.isNotEmpty(filePath) && filePath.indexOf(".") > 0) {
            // Takes everything from the last dot on, so "/sdcard/Report.PDF" gives ".PDF", which
            // becomes ".pdf" and maps to "application/pdf", while "/data/x.y/file" gives
            // ".y/file", which matches no key.
            ext = filePath.substring(filePath.lastIndexOf("."));
        } else {
            ext = "";
        }
        if (EmptyUtils.isNotEmpty(ext)) {
            ext = ext.toLowerCase();
            if (dataAndTypeMap.containsKey(ext)) {
                return dataAndTypeMap.get(ext);
            }
        }
        return "*/*";
    }
}
