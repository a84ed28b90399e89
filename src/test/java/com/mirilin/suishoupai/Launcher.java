package com.mirilin.suishoupai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.mirilin.suishoupai.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host (README): starts the API server stand-in, launches StartActivity as Android does and
 * prints each screen reached with its visible texts. With -Dagree=true it taps the consent dialog's agree button
 * and follows each activity the app starts. Not part of the test suite (its name is outside Surefire's patterns).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() {
        TestSupport.freshServer();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), StartActivity.class);
        Activity activity = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        TestSupport.run(500);
        print(activity);
        if (!Boolean.getBoolean("agree")) {
            return;
        }
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        for (int hops = 0; hops < 5; hops++) {
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                TestSupport.run(100);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                return;
            }
            activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            TestSupport.run(500);
            print(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getName());
        System.out.println("  texts: " + TestSupport.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + TestSupport.texts(dialog.getWindow().getDecorView()));
        }
    }
}
