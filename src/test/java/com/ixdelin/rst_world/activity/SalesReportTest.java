/*
 * Checks the sales report host (FRGID 36), which sends two requests for each viewed member: tree
 * details and the sales list. Both requests carry the logged-in id and the viewed id. Tapping a
 * row in the sales list, or picking a user on the search screen and handing its result back, makes
 * the report send both requests again for that member. Refusals and HTTP failures from either
 * request show as toasts, and a screen left before its replies shows none.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.SearchView;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SalesReportTest extends ReportTestBase {

    @Test
    public void salesReportSwitchesToATappedOrSearchedUser() {
        login("0");
        reply("getTreesData", "{\"error\":0,\"tree_info\":[{\"user\":\"rahim\",\"name\":\"Rahim Uddin\",\"join\":\"2019-03-12\","
                + "\"rank\":\"Gold\",\"status\":\"Active\",\"refer\":\"none\",\"A_Team_Member\":\"2\"}]}");
        reply("getSalesReport", "{\"error\":0,\"tree\":[{\"id\":\"102\",\"user\":\"karim\",\"name\":\"Karim Hasan\",\"sales\":\"540\"}]}");
        MemberReportLoadActivity activity = host("36");
        // On open, the viewed id is the logged-in member's own id, 101.
        assertEquals("view_id=101&userid=101", sent("getTreesData"));
        assertEquals("userid=101&view_id=101", sent("getSalesReport"));
        waitForText(root(activity), "Sales: 540");
        assertTrue(texts(root(activity)).contains("rahim\nRAHIM UDDIN\n2\nRank: Gold\nPosition: Active\nJoin: 2019-03-12\nRefer: none\nkarim\nKarim Hasan\n"));

        // Tapping the listed member sends both requests again with view_id 102, the id from the
        // sales row.
        click(root(activity), "karim");
        assertEquals("view_id=102&userid=101", sent("getTreesData", 1));
        assertEquals("userid=101&view_id=102", sent("getSalesReport", 1));

        activity.findViewById(R.id.img_salesReportSearch).performClick();
        Intent search = next(activity);
        // The search screen is opened for a result, marked by a backResult extra of 100.
        assertEquals(100, search.getIntExtra("backResult", 0));
        reply("searchUser", "{\"error\":0,\"list\":[{\"id\":\"103\",\"name\":\"Salma Akter\",\"mobile\":\"019\"}]}");
        SearchActivity searchActivity = build(search);
        ((SearchView) searchActivity.findViewById(R.id.search_view)).setQuery("salma", true);
        click(root(searchActivity), "Salma Akter\nID: 103  Mobile: 019");
        assertTrue(searchActivity.isFinishing());
        // A member the server refuses leaves no rows of the one seen before.
        reply("getSalesReport", "{\"error\":1,\"error_report\":\"User 103 is not in your team\"}");
        // Hands the search screen's result intent back to the report, as if the search had
        // finished.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, shadowOf(searchActivity).getResultIntent());
        assertEquals("view_id=103&userid=101", sent("getTreesData", 2));
        assertEquals("userid=101&view_id=103", sent("getSalesReport", 2));
        waitForToast(" User 103 is not in your team");
        waitUntil(() -> !texts(root(activity)).contains("Sales: 540"));
    }

    @Test
    public void salesReportErrorsShowTheirReport() {
        login("0");
        reply("getTreesData", "{\"error\":1,\"error_report\":\"User 101 is not in your team\"}");
        fail("getSalesReport", 500);
        host("36");
        // Both requests run on open, so both failures are toasted in whatever order they arrive.
        waitUntil(() -> ShadowToast.showedToast("User 101 is not in your team") && ShadowToast.showedToast("500! Error"));
    }

    @Test
    public void salesReportLeftBeforeItsRepliesShowsNothing() {
        login("0");
        reply("getTreesData", "{\"error\":1,\"error_report\":\"User 101 is not in your team\"}");
        fail("getSalesReport", 500);
        // Waiting for the sales request makes sure the held replies come only after the screen is
        // destroyed.
        leaveBeforeReply("36", "getSalesReport");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
