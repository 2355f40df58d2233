/*
 * Robolectric tests of the login screen against a mock server. A good user name and password are
 * posted as a form, the session store is filled from the reply and the dashboard opens. Empty
 * fields, a refused pair and an HTTP failure each leave the screen open with no user id stored.
 * The submit helper reuses one activity within a test, so later submits type into the same fields.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.store.AppSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;

public class LoginTest extends AppTestBase {

    /**
     * Created lazily by submit and kept for the rest of the test.
     */
    private LoginActivity activity;

    private void submit(String name, String password) {
        if (activity == null) {
            activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        }
        ((EditText) activity.findViewById(R.id.et_loginUserName)).setText(name);
        ((EditText) activity.findViewById(R.id.et_loginPassword)).setText(password);
        // The click runs field validation and, only when it passes, the login request.
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void goodPairStoresSessionAndOpensDashboard() {
        reply("login", "{\"error\":0,\"error_report\":\"Welcome\",\"userid\":\"1001\",\"user_name\":\"rahim\",\"user_category\":\"member\","
                + "\"category_type\":\"1\",\"full_name\":\"Rahim Uddin\",\"phone\":\"01711000001\",\"account_type\":\"Premium\"}");
        submit("rahim", "rahim123");
        assertEquals("user_name=rahim&user_pass=rahim123", sent("login"));
        // Finishing shows the reply was handled; only after that are the started activity and the
        // stored session checked.
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        HashMap<String, String> user = new AppSessionManager(context).getUserDetails();
        // The stored base URL is the mock server's root, and the stored password is the one typed,
        // since the reply carries none.
        assertEquals(server.url("/").toString() + "|1001|rahim|rahim123|member|1|Rahim Uddin|01711000001|Premium",
                String.join("|", user.get("baseURL"), user.get("userid"), user.get("UserName"), user.get("UserPass"), user.get("UserCategory"),
                        user.get("categoryType"), user.get("userFullName"), user.get("userPhoneNumber"), user.get("accounttype")));
    }

    @Test
    public void emptyFieldsWrongPairAndHttpFailureAreRefused() {
        submit("", "rahim123");
        assertEquals("Empty!", ((EditText) activity.findViewById(R.id.et_loginUserName)).getError().toString());
        // A password of a single space is refused as empty as well.
        submit("rahim", " ");
        assertEquals("Empty!", ((EditText) activity.findViewById(R.id.et_loginPassword)).getError().toString());
        // Neither empty case reached the server.
        assertEquals(0, count("login"));

        reply("login", "{\"error\":1,\"error_report\":\"Wrong user name or password\"}");
        submit("rahim", "nope");
        waitForToast("Wrong user name or password");
        // From here the login endpoint answers with HTTP 500, which gives a generic toast rather
        // than an error report.
        fail("login", 500);
        submit("rahim", "nope");
        waitForToast("Something went wrong.");
        assertFalse(activity.isFinishing());
        // Neither failed attempt stored a user id.
        assertNull(new AppSessionManager(context).getUserDetails().get("userid"));
    }
}
