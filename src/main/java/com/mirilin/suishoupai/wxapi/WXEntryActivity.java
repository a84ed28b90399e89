/*
 * Subclasses WXCallbackActivity without adding anything, so all its handling is inherited.
 */
package com.mirilin.suishoupai.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
