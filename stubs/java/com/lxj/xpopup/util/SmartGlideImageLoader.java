// Stand-in for the XPopup library: the image viewer's loader, through Glide, with an image for errors.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final int errorImgRes;

    public SmartGlideImageLoader(int errorImgRes) {
        this.errorImgRes = errorImgRes;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).error(errorImgRes).into(imageView);
    }
}
