// Stand-in for Kongzue Dialog v2: the app-wide dialog settings. tip_theme and dialog_theme (0 light,
// 1 dark) colour TipDialog and SelectDialog; use_blur and style are kept, the plain Android dialogs
// here have one style and no blur.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 1;
    public static int dialog_theme = 0;
}
