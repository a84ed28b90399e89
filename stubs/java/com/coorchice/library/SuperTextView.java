// Stand-in for the SuperTextView library: a TextView whose setSolid(color) paints a solid rounded
// background. The library's stv_* XML attributes are not read.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private int solid = Color.TRANSPARENT;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        setBackground(background);
        return this;
    }

    public int getSolid() {
        return solid;
    }
}
