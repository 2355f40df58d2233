/*
 * Robolectric tests of the profile report, hosted in MemberReportLoadActivity by host("19") from
 * ReportTestBase. A good reply shows the company and profile rows, fetches the image from the mock
 * server and stores details that the renew screen later shows. An error reply and an HTTP failure
 * each show a toast, and leaving before the reply stops the image from loading.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixdelin.rst_world.R;

import org.junit.Test;

public class ProfileTest extends ReportTestBase {

    @Test
    public void profileShowsTheCompanyAndRowsAndStoresThemForRenew() {
        login("0");
        // Rows are SL, Title and Details; the image path is fetched from the mock server, which is
        // why its request count is checked below.
        reply("getProfileInfo", "{\"error\":0,\"company_name\":\"RST World\",\"company_address\":\"Dhanmondi, Dhaka\","
                + "\"image\":\"uploads/1001.png\",\"profiles\":[{\"SL\":\"1\",\"Title\":\"User\",\"Details\":\"rahim\"},"
                + "{\"SL\":\"2\",\"Title\":\"Name\",\"Details\":\"Rahim Mia\"},{\"SL\":\"3\",\"Title\":\"Mobile\",\"Details\":\"01800000009\"},"
                + "{\"SL\":\"4\",\"Title\":\"Account Type\",\"Details\":\"Premium\"}]}");
        MemberReportLoadActivity activity = host("19");
        assertEquals("userid=101", sent("getProfileInfo"));
        waitForText(root(activity), "Premium");
        // The last row's value is left out here; the wait for Premium above already shows it.
        assertTrue(texts(root(activity)).contains("RST World\nDhanmondi, Dhaka\nUser\nrahim\nName\nRahim Mia\nMobile\n01800000009\nAccount Type\n"));
        waitUntil(() -> count("uploads/1001.png") > 0);

        ReNewActivity renew = build(new Intent(context, ReNewActivity.class));
        // Renew shows the name, phone and account type from this profile reply.
        assertTrue(texts(root(renew)).contains("Fullname : Rahim Mia\nPhone : 01800000009\nAccount Type : Premium"));

        activity.findViewById(R.id.editProfile).performClick();
        ProfileEditActivity edit = build(next(activity));
        assertEquals("Profile Edit", edit.getSupportActionBar().getTitle());
    }

    @Test
    public void profileErrorsShowTheirReport() {
        login("0");
        reply("getProfileInfo", "{\"error\":1,\"error_report\":\"Profile not found\"}");
        host("19");
        waitForToast("Profile not found");
        fail("getProfileInfo", 500);
        host("19");
        // On HTTP failure the toast shows the status code, 500.
        waitForToast("500");
    }

    @Test
    public void profileLeftBeforeItsReplyDoesNotLoadTheImage() {
        login("0");
        reply("getProfileInfo", "{\"error\":0,\"company_name\":\"RST World\",\"image\":\"u.png\",\"profiles\":[]}");
        // leaveBeforeReply closes the host before the reply is handled, and the image is then
        // never requested.
        leaveBeforeReply("19", "getProfileInfo");
        assertEquals(0, count("u.png"));
    }
}
