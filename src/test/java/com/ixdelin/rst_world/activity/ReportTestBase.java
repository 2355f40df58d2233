package com.ixdelin.rst_world.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;

import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;

/** What the member screen tests share: screens built from intents, rows found by their text. */
abstract class ReportTestBase extends AppTestBase {

    MemberReportLoadActivity host(String frgid) {
        return build(new Intent(context, MemberReportLoadActivity.class).putExtra("FRGID", frgid));
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> T build(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the TextView that shows text, or the row that holds it. */
    void click(View root, String text) {
        waitForText(root, text);
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list to its last row, which asks the pager for the next page. */
    void scrollDown(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
    }

    /** Lets the main looper and the server run for a while, so a request that should not come would. */
    void quiet() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** An ok reply whose array key holds n rows, row formatted with 1..n. */
    static String rows(String key, int n, String row) {
        StringBuilder json = new StringBuilder("{\"error\":0,\"" + key + "\":[");
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append(String.format(row, i));
        }
        return json.append("]}").toString();
    }

    /** Opens the report and leaves it (its screen destroyed) before the server, held until then, answers. */
    void leaveBeforeReply(String frgid, String path) {
        CountDownLatch left = new CountDownLatch(1);
        Dispatcher dispatcher = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                left.await();
                return dispatcher.dispatch(request);
            }
        });
        Robolectric.buildActivity(MemberReportLoadActivity.class, new Intent(context, MemberReportLoadActivity.class)
                .putExtra("FRGID", frgid)).setup().pause().stop().destroy();
        left.countDown();
        waitUntil(() -> count(path) > 0);
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Drops the report fragment's view and makes it a new one, as coming back to it from a back stack does. */
    static void newView(MemberReportLoadActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.frame_fragmentHost);
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
    }

    void offline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
