package com.ixdelin.rst_world;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.rst_world.store.AppSessionManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared set-up of the screen tests: a MockWebServer that answers each path with the reply the
 * test gave for it (404 otherwise), the session pointed at it, and waits on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected MockWebServer server;
    protected Context context;
    private final Map<String, MockResponse> replies = new HashMap<>();
    private final Map<String, List<RecordedRequest>> requests = new HashMap<>();

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        // Material queues Snackbars in a static manager that outlives a test's screens: each test
        // starts with a new one, so a Snackbar left showing by an earlier test does not hold up its own.
        Field snackbarManager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbarManager.setAccessible(true);
        snackbarManager.set(null, null);
        context = RuntimeEnvironment.getApplication();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath().substring(1).replaceAll("\\?.*", "");
                synchronized (requests) {
                    requests.computeIfAbsent(path, k -> new ArrayList<>()).add(request);
                }
                MockResponse reply = replies.get(path);
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit()
                .putString("baseURL", server.url("/").toString()).commit();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /** Logs a member in, as LoginActivity stores a login. */
    protected void login(String categoryType) {
        new AppSessionManager(context).createLoginSession(server.url("/").toString(), "101", "rahim",
                "secret", "member", categoryType, "Rahim Uddin", "01700000001", "Gold");
    }

    protected void reply(String path, String json) {
        replies.put(path, new MockResponse().setBody(json));
    }

    protected void fail(String path, int code) {
        replies.put(path, new MockResponse().setResponseCode(code));
    }

    /** The form body of the n-th request to path, waiting for it to arrive. */
    protected String sent(String path, int n) {
        waitUntil(() -> count(path) > n);
        synchronized (requests) {
            return requests.get(path).get(n).getBody().clone().readUtf8();
        }
    }

    protected String sent(String path) {
        return sent(path, 0);
    }

    protected int count(String path) {
        synchronized (requests) {
            List<RecordedRequest> list = requests.get(path);
            return list == null ? 0 : list.size();
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Lets the next frame come, as time passes on a device: views lay out and show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the view tree shows the text. */
    protected void waitForText(View root, String text) {
        waitUntil(() -> texts(root).contains(text));
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of the visible TextViews under root, joined by newlines. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
