/*
 * Opens the member report host with different FRGID extras and checks what each one shows. The
 * repurchase commission and accepted cashout reports load ten rows per page. Scrolling a list to
 * its end asks for the next page, and the offset is sent as a URL-encoded limit such as 10%2C10.
 * The tests also cover server refusals, HTTP failures, a missing network, a fragment view rebuilt
 * as from a back stack, and a screen destroyed before its reply comes.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.fragments.members.StockReportFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReportHostTest extends ReportTestBase {

    @Test
    public void otherFrgidsShowTheEmptyHostUnderDevelopment() {
        login("0");
        // An FRGID with no report attached leaves the host without a fragment and only shows a
        // toast, so no request goes out.
        MemberReportLoadActivity report = host("02");
        assertEquals("Member Report", report.getSupportActionBar().getTitle());
        assertEquals("Under Development", ShadowToast.getTextOfLatestToast());
        assertTrue(report.getSupportFragmentManager().getFragments().isEmpty());

        MemberFormLoadActivity form = build(new Intent(context, MemberFormLoadActivity.class).putExtra("FRGID", "03"));
        assertEquals("Member Form", form.getSupportActionBar().getTitle());
        // The count is two because the report host's toast from above still counts alongside the
        // form host's own toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void commissionPagesByTenAndStockReportOpens() {
        login("0");
        String path = "getRepurchaseCommisionList";
        reply(path, rows("report", 10, "{\"name\":\"Buyer %d\",\"amount\":\"55\",\"date\":\"2021-01-20\"}"));
        MemberReportLoadActivity activity = host("10");
        // The first page starts at offset 0 with ten rows, which is 0,10 once decoded.
        assertEquals("user_name=rahim&user_pass=secret&user_category=member&limit=0%2C10", sent(path));
        waitForText(root(activity), "Name: Buyer 1");
        assertTrue(texts(root(activity)).contains("Amount: 55\nDate: 2021-01-20"));
        scrollDown(activity.findViewById(R.id.rv_rePurchaseComm));
        // After ten rows the scroll asks for the second page from offset 10.
        assertEquals("user_name=rahim&user_pass=secret&user_category=member&limit=10%2C10", sent(path, 1));

        MemberReportLoadActivity stock = host("08");
        assertTrue(stock.getSupportFragmentManager().findFragmentById(R.id.frame_fragmentHost) instanceof StockReportFragment);
    }

    @Test
    public void acceptedCashoutPagesUntilAnEmptyPage() {
        login("1");
        String path = "getAcceptedWithdrawList";
        reply(path, rows("list", 10, "{\"name\":\"Payee %d\",\"withdraw\":\"500\",\"status\":\"Accepted\",\"method\":\"bKash\",\"time\":\"2021-02-11\"}"));
        MemberReportLoadActivity activity = host("35");
        assertEquals("userid=101&limit=0%2C10", sent(path));
        waitForText(root(activity), "Name: Payee 1");
        assertTrue(texts(root(activity)).contains("SL: 1\nName: Payee 1\nWithdraw: 500\nStatus: Accepted\nMethod: bKash\nDate: 2021-02-11"));

        // A second page with no rows ends the paging, so the later scroll must send no third
        // request.
        reply(path, "{\"error\":0,\"list\":[]}");
        RecyclerView list = activity.findViewById(R.id.rv_fragmentHost);
        scrollDown(list);
        assertEquals("userid=101&limit=10%2C10", sent(path, 1));
        scrollDown(list);
        quiet();
        // The two requests are the first page and the empty second page.
        assertEquals(2, count(path));
    }

    @Test
    public void acceptedCashoutShowsServerErrors() {
        login("1");
        reply("getAcceptedWithdrawList", "{\"error\":1,\"error_report\":\"No cashout yet\"}");
        host("35");
        waitForToast("No cashout yet");
        fail("getAcceptedWithdrawList", 500);
        host("35");
        waitForToast("Error!");
    }

    @Test
    public void commissionOfflineShowsTheConnectionProblem() {
        login("0");
        offline();
        waitForText(root(host("10")), "(*_*) Internet connection problem!");
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void commissionShowsItsFirstPageOnceOnANewView() {
        login("0");
        String path = "getRepurchaseCommisionList";
        reply(path, rows("report", 10, "{\"name\":\"Buyer %d\",\"amount\":\"55\",\"date\":\"2021-01-20\"}"));
        MemberReportLoadActivity activity = host("10");
        waitForText(root(activity), "Name: Buyer 1");
        // Rebuilding the fragment's view sends the first page request again, yet the adapter ends
        // with ten rows, not twenty.
        newView(activity);
        assertEquals("user_name=rahim&user_pass=secret&user_category=member&limit=0%2C10", sent(path, 1));
        quiet();
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_rePurchaseComm)).getAdapter().getItemCount());
    }

    @Test
    public void commissionLeftBeforeItsReplyShowsNothing() {
        login("0");
        reply("getRepurchaseCommisionList", "{\"error\":1}");
        // The reply is an error, and no toast follows, so the destroyed screen does not react to
        // it.
        leaveBeforeReply("10", "getRepurchaseCommisionList");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
