package com.mirilin.suishoupai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows an HTML fragment in a WebView; setInputEnabled makes the page editable or read-only.
 */
public class RichEditor extends WebView {
    private String html = "";
    private boolean inputEnabled = true;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body contenteditable=\""
                + inputEnabled + "\">" + html + "</body></html>", "text/html", "UTF-8", null);
    }

    public String getHtml() {
        return html;
    }

    /**
     * Redraws the current html with the body editable or not.
     */
    public void setInputEnabled(Boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        setHtml(html);
    }
}
