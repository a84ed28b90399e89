// Stand-in for the maker's framework copy of PackerNg, which reads a market channel that the release
// packer writes into the signed APK's zip comment. This build packs no channel into any APK, so there is
// never one to read: the answer is always null and UmUtils falls back to the manifest's UMENG_CHANNEL.
package com.zsxf.framework.util.PackerNg;

import android.content.Context;

public class PackerNg {

    public static String getChannel(Context context) {
        return null;
    }
}
