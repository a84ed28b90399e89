// Stand-in for the maker's framework copy of PackerNg, which reads the market channel that the release
// packer writes into the installed APK's zip comment. Here the channel is the comment's text; an APK
// without a comment (every build of this project) has none, and UmUtils falls back to UMENG_CHANNEL.
package com.zsxf.framework.util.PackerNg;

import android.content.Context;

import java.util.zip.ZipFile;

public class PackerNg {

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            String comment = apk.getComment();
            return comment == null || comment.trim().isEmpty() ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
