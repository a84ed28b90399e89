// Stand-in for the Umeng share SDK: the activity WeChat calls back into after a share or sign-in.
// WeChat is not here and the sign-in stand-in answers without it, so there is never a callback to
// handle: the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
