/*
 * Robolectric tests for the two incentive list screens, run against a mock web server with the
 * login, fail and wait helpers inherited from AppTestBase. The main test installs a dispatcher
 * that records each request's path and form body and pages like a server would. It then opens each
 * screen in turn and checks its action bar title, its rows and the exact sequence of paging
 * requests. A second test makes the list request fail with HTTP 500 and expects the no-data toast.
 */
package com.ixdelin.rst_world.activity.Incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IncentiveTest extends AppTestBase {

    /**
     * A two-row page in the reply shape the list screens read: an error flag of 0 and a gen_info
     * array of title, date, name and image.
     */
    private static final String ROWS = "{\"error\":0,\"gen_info\":[{\"title\":\"Tour to Cox's Bazar\",\"date\":\"2021-02-01\",\"name\":\"Rahim Uddin\","
            + "\"image\":\"http://localhost/1.png\"},{\"title\":\"Smart Phone\",\"date\":\"2021-03-01\",\"name\":\"Karim Hasan\",\"image\":\"http://localhost/2.png\"}]}";

    @Test
    public void rowsShowAndTheNextPageIsAskedForAtTheLastRow() {
        login("1");
        // Pages like the server: the two rows from offset 0, nothing after them.
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                // Path and body form one entry, so the later join checks both the endpoint and its
                // form fields.
                asked.add(request.getPath() + "?" + body);
                // Only the first page, limit=0%2C10 (the URL-encoded 0,10), gets rows; any other
                // offset gets an empty gen_info, which marks the end of the list.
                return new MockResponse().setBody(body.endsWith("limit=0%2C10") ? ROWS : "{\"error\":0,\"gen_info\":[]}");
            }
        });
        Class<?>[] screens = {IncentiveActivity.class, Special_IncentiveActivity.class};
        // Parallel arrays indexed by i give the expected title and endpoint for each screen class.
        String[] titles = {"Incentive List", "Founder List"}, paths = {"/getIncentiveList", "/getSpecialIncentiveList"};
        for (int i = 0; i < 2; i++) {
            // Cleared for each screen so that each pass counts only its own requests; a
            // copy-on-write list is used because the dispatcher adds entries on the server's
            // thread while the test reads them.
            asked.clear();
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screens[i].asSubclass(AppCompatActivity.class)).setup().get();
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            View root = activity.getWindow().getDecorView();
            waitForText(root, "Karim Hasan");
            // Rows appear in adapter order, each shown as title, name and date.
            assertTrue(texts(root).contains("Tour to Cox's Bazar\nRahim Uddin\n2021-02-01\nSmart Phone\n"));
            waitUntil(() -> asked.size() == 2);
            // After the second request a further half second passes, so any extra request has time
            // to be recorded before the exact comparison.
            long end = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > end);
            // Expected: the first page at offset 0, then one request at offset 10 made on reaching
            // the last row, and nothing else.
            assertEquals(paths[i] + "?userid=101&limit=0%2C10|" + paths[i] + "?userid=101&limit=10%2C10", String.join("|", asked));
            // After the empty page, the last row binding again asks for nothing more.
            ((RecyclerView) activity.findViewById(R.id.recycler_incentive)).getAdapter().notifyItemChanged(1);
            long later = System.currentTimeMillis() + 500;
            waitUntil(() -> System.currentTimeMillis() > later);
            assertEquals(2, asked.size());
        }
    }

    @Test
    public void httpFailureShowsNoData() {
        login("1");
        fail("getIncentiveList", 500);
        // Only setup is needed, because the failing request is made as the screen opens.
        Robolectric.buildActivity(IncentiveActivity.class).setup();
        waitForToast("NoData Found");
    }
}
