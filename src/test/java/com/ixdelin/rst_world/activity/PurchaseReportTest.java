/*
 * Robolectric tests of the purchase report, hosted by host("11"), and of the voucher details
 * screen it opens. The main test checks the first page request, the next page on scrolling, a
 * month and year filter picked in a dialog of two NumberPickers, and the details screen's rows and
 * total. The other tests cover being offline, a new view reloading its first page without doubling
 * the rows, and leaving before the reply.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PurchaseReportTest extends ReportTestBase {

    @Test
    public void purchaseReportPagesFiltersByMonthAndOpensAVoucher() {
        login("0");
        String path = "getPurchaseList";
        // rows builds a 10-entry report reply from the template, with %d giving each voucher its
        // number, so V1 is among them.
        reply(path, rows("report", 10, "{\"voucher\":\"V%d\",\"date\":\"2021-03-02\",\"amount\":\"1310\"}"));
        MemberReportLoadActivity activity = host("11");
        assertEquals("limit=0%2C10&user_id=101", sorted(sent(path)));
        waitForText(root(activity), "Voucher: V1");
        assertTrue(texts(root(activity)).contains("Voucher: V1\nDate: 2021-03-02\nAmount: 1310"));
        scrollDown(activity.findViewById(R.id.rv_purchaseListReport));
        // Scrolling to the bottom asks for offset 10; sent(path, 1) reads the second request to
        // this path.
        assertEquals("limit=10%2C10&user_id=101", sorted(sent(path, 1)));

        activity.findViewById(R.id.tv_purchaseReport_getMonths).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // The dialog's views are walked to find its pickers in layout order: month first, then
        // year.
        collect(picker.getWindow().getDecorView(), pickers);
        // The picker opens on this year, its last one.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + " " + year, pickers.get(1).getValue() + " " + pickers.get(1).getMaxValue());
        // Month value 2 is sent as Mar, so the month picker counts from 0 for January.
        pickers.get(0).setValue(2);
        pickers.get(1).setValue(2021);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Choosing a period restarts the list at offset 0 and adds the month and year fields.
        assertEquals("limit=0%2C10&month=Mar&user_id=101&year=2021", sorted(sent(path, 2)));
        waitForText(root(activity), "Mar, 2021");

        reply("getPurchaseDetails", "{\"error\":0,\"list\":[{\"product\":\"Basmati Rice 5kg\",\"qty\":\"2\",\"amount\":\"1,100\"},"
                + "{\"product\":\"Mustard Oil 1L\",\"qty\":\"1\",\"amount\":\"210\"}]}");
        click(root(activity), "Voucher: V1");
        PurchaseDetailsActivity details = build(next(activity));
        assertEquals("userid=101&voucher=V1", sent("getPurchaseDetails"));
        // 1310 matches 1,100 plus 210 with the thousands separator dropped.
        waitForText(root(details), "1310");
        assertTrue(texts(root(details)).contains("Basmati Rice 5kg\nQty: 2\n1,100\nMustard Oil 1L\nQty: 1\n210\n"));

        // Amounts with paisa add up whole; an empty amount adds nothing.
        reply("getPurchaseDetails", "{\"error\":0,\"list\":[{\"product\":\"Soap\",\"qty\":\"1\",\"amount\":\"1,099.50\"},"
                + "{\"product\":\"Salt\",\"qty\":\"1\",\"amount\":\"10.25\"},{\"product\":\"Gift\",\"qty\":\"1\",\"amount\":\"\"}]}");
        details = build(new Intent(context, PurchaseDetailsActivity.class).putExtra("voucher", "V2"));
        // 1,099.50 plus 10.25 gives 1109.75, shown without a thousands separator.
        waitForText(root(details), "1109.75");
    }

    /** The form fields in name order: the app sends them from a HashMap. */
    private static String sorted(String form) {
        // Splitting on & and sorting makes the comparison ignore field order; URL form encoding
        // keeps a raw & out of the values.
        String[] fields = form.split("&");
        java.util.Arrays.sort(fields);
        return String.join("&", fields);
    }

    /**
     * Depth-first walk that adds every NumberPicker, each parent before its children and children
     * in index order.
     */
    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        }
        // The instanceof test in the loop condition ends the walk at leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), pickers);
        }
    }

    @Test
    public void purchaseReportOfflineShowsTheConnectionProblem() {
        login("0");
        offline();
        // Offline, the report shows the message without sending any request.
        waitForText(root(host("11")), "(*_*) Internet connection problem!");
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void purchaseReportShowsItsFirstPageOnceOnANewView() {
        login("0");
        String path = "getPurchaseList";
        reply(path, rows("report", 10, "{\"voucher\":\"V%d\",\"date\":\"2021-03-02\",\"amount\":\"1310\"}"));
        MemberReportLoadActivity activity = host("11");
        waitForText(root(activity), "Voucher: V1");
        // A new view asks for the first page again, yet the list ends with 10 rows, not 20, so the
        // page is not shown twice.
        newView(activity);
        assertEquals("limit=0%2C10&user_id=101", sorted(sent(path, 1)));
        quiet();
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.rv_purchaseListReport)).getAdapter().getItemCount());
    }

    @Test
    public void purchaseReportLeftBeforeItsReplyShowsNothing() {
        login("0");
        reply("getPurchaseList", "{\"error\":1}");
        // The error reply arrives after the host is gone and shows no toast.
        leaveBeforeReply("11", "getPurchaseList");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
