package com.mirilin.suishoupai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.Call;

/**
 * What the tests share: the stand-in API server in its seed state, a way to let the main looper and the
 * background requests run, and readers for what the screen shows.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the API server stand-in (once), puts it back to its seed data and clears the app's settings. */
    public static void freshServer() {
        ApiServer.start();
        ApiServer.reset();
        SPUtils.getInstance().clear();
    }

    /** Until closed, the app's requests go to a server of the test's own that answers with the handler. */
    public static AutoCloseable answering(HttpHandler handler) throws IOException {
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", handler);
        own.start();
        String base = System.getProperty("api.base");
        System.setProperty("api.base", "http://127.0.0.1:" + own.getAddress().getPort());
        return () -> {
            System.setProperty("api.base", base);
            own.stop(0);
        };
    }

    /** Until closed, the app's requests go to a server that answers each with an empty 200 (a broken gateway). */
    public static AutoCloseable emptyAnswers() throws IOException {
        return answering(ex -> {
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
    }

    /** Lets the main looper run, 100 ms of clock at a time, until the condition holds (10 s of real time at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given clock time, letting background requests land meanwhile. */
    public static void run(long millis) {
        long[] left = {millis / 100};
        await(() -> left[0]-- <= 0);
    }

    /** The texts of the visible TextViews under a view, in layout order, joined by "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the latest toast (utilcodex shows its toasts through a custom view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : toast.getView() == null ? null : texts(toast.getView());
    }

    /** Taps the view whose text is the given one. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sends a request through the app's StringCallback and returns its answer as JSON (a request error fails). */
    public static JsonObject ask(Consumer<StringCallback> request) {
        Object[] out = new Object[1];
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                out[0] = e;
            }

            @Override
            public void onResponse(String response, int id) {
                out[0] = response;
            }
        });
        await(() -> out[0] != null);
        if (out[0] instanceof Exception) {
            throw new AssertionError(out[0]);
        }
        return JsonParser.parseString((String) out[0]).getAsJsonObject();
    }
}
