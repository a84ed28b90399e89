// Stand-in for the XPopup library: its Builder makes popups from Android's own AlertDialog and Dialog.
// Each popup is built anew by its as...() call and dropped on dismiss.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean darkTheme;
        private Boolean hasShadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            this.darkTheme = isDarkTheme;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Every popup here is dropped on dismiss already. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        /** A list at the bottom of the screen; a tap on a row dismisses it and reports the row. */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            AlertDialog dialog = alert().setTitle(title)
                    .setItems(data, (d, which) -> selectListener.onSelect(which, data[which]))
                    .create();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            return popup(dialog);
        }

        /** Empty button texts mean "取消" / "确定"; isHideCancel leaves the cancel button out. */
        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            AlertDialog.Builder builder = alert().setTitle(title).setMessage(content)
                    .setPositiveButton(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText,
                            (d, which) -> confirmListener.onConfirm());
            if (!isHideCancel) {
                builder.setNegativeButton(TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText,
                        (d, which) -> cancelListener.onCancel());
            }
            return popup(builder.create());
        }

        /**
         * The image full screen on bgColor; a tap closes it, a long press is reported. One image, so
         * isInfinite has nothing to loop; the placeholder and the save button are not drawn.
         */
        public BasePopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                           int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                           int bgColor, XPopupImageLoader imageLoader,
                                           OnImageViewerLongPressListener longPressListener) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            BasePopupView popup = popup(dialog);
            ImageView image = new ImageView(context);
            image.setBackgroundColor(bgColor);
            image.setOnClickListener(v -> popup.dismiss());
            image.setOnLongClickListener(v -> {
                longPressListener.onLongPressed(popup, 0);
                return true;
            });
            dialog.setContentView(image);
            imageLoader.loadImage(0, url, image);
            return popup;
        }

        private AlertDialog.Builder alert() {
            return new AlertDialog.Builder(context, darkTheme ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                    : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }

        private BasePopupView popup(Dialog dialog) {
            if (!hasShadowBg) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return new BasePopupView(dialog);
        }
    }
}
