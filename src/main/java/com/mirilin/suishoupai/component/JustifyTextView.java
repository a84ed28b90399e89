/*
 * Adds no drawing, measuring or layout code of its own: both constructors pass straight to
 * AppCompatTextView, so the view shows text exactly as that class does.
 */
package com.mirilin.suishoupai.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view used for the feedback texts.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
