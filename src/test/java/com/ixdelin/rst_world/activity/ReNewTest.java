/*
 * Drives the migration screen against canned server replies: a logged-in member's stored details
 * fill the screen, and each tap on the migrate button posts the member id with an empty remark.
 * The second test runs one activity through a server refusal, an HTTP 500 and a lost network in
 * turn, and checks the toast each one shows.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReNewTest extends AppTestBase {

    @Test
    public void showsTheStoredAccountAndSendsTheMigration() {
        login("1");
        reply("submitMigration", "{\"error\":0,\"error_report\":\"Your migration request has been received\"}");
        ReNewActivity activity = Robolectric.buildActivity(ReNewActivity.class).setup().get();
        // The text views under the username view's parent are read in order, so the expected
        // string holds every label and the button text, each followed by a newline.
        assertEquals("User : rahim\nFullname : Rahim Uddin\nPhone : 01700000001\nAccount Type : Gold\nMigrate\n",
                texts((View) activity.findViewById(R.id.renew_username).getParent()));
        activity.findViewById(R.id.migrateBtn).performClick();
        assertEquals("userid=101&remark=", sent("submitMigration"));
        waitForToast("Your migration request has been received");
    }

    @Test
    public void refusalHttpFailureAndOffline() {
        login("1");
        ReNewActivity activity = Robolectric.buildActivity(ReNewActivity.class).setup().get();
        reply("submitMigration", "{\"error\":1,\"error_report\":\"Your migration request of 2021-05-01 is still pending\"}");
        activity.findViewById(R.id.migrateBtn).performClick();
        waitForToast("Your migration request of 2021-05-01 is still pending");
        fail("submitMigration", 500);
        activity.findViewById(R.id.migrateBtn).performClick();
        waitForToast("Something weint worng");

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.migrateBtn).performClick();
        waitForToast("(*_*) Internet connection problem!");
        // Only the first two taps reach the server, because the offline tap stops before any
        // request goes out.
        assertEquals(2, count("submitMigration"));
    }
}
