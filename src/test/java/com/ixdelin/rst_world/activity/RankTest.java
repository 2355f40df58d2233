/*
 * Robolectric tests of the rank gallery, hosted by host("34"), and the rank details screen it
 * opens. The gallery lists each rank with its member total; tapping one opens details titled with
 * that rank, which pages members ten at a time by rank and offset. A failed page is asked for
 * again when the last row binds again, and an error reply ends the paging. Error and failure
 * replies in the gallery show toasts, and none shows if the host is left first.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RankTest extends ReportTestBase {

    @Test
    public void rankGalleryOpensTheMembersOfARankTenAtATime() {
        reply("getRankGalleryList", "{\"error\":0,\"rank_info\":[{\"rank\":\"Gold\",\"total\":\"12\"},{\"rank\":\"Silver\",\"total\":\"2\"}]}");
        MemberReportLoadActivity gallery = host("34");
        waitForText(root(gallery), "Members: 12");
        click(root(gallery), "Gold");

        String path = "getRankDetails";
        reply(path, rows("gen_info", 10, "{\"image\":\"u.png\",\"name\":\"Member %d\",\"user\":\"m\"}"));
        RankDetailsActivity details = build(next(gallery));
        assertEquals("Gold", details.getSupportActionBar().getTitle());
        // The first page is offset 0 with 10 rows.
        assertEquals("rank=Gold&limit=0%2C10", sent(path));
        waitForText(root(details), "Member 1");

        // A page that fails is asked for again at the next bottom, not skipped.
        fail(path, 500);
        scrollDown(details.findViewById(R.id.rankDetailsRecycler));
        assertEquals("rank=Gold&limit=10%2C10", sent(path, 1));
        waitForToast("Error!");
        RecyclerView list = details.findViewById(R.id.rankDetailsRecycler);
        // Binding row 9 again, the last of ten, counts as reaching the bottom and asks again for
        // offset 10.
        list.getAdapter().notifyItemChanged(9);
        assertEquals("rank=Gold&limit=10%2C10", sent(path, 2));

        // Past the last member the server answers with an error, which ends the paging.
        reply(path, "{\"error\":1}");
        list.getAdapter().notifyItemChanged(9);
        // The fourth request is still offset 10; its error reply is what stops the paging.
        assertEquals("rank=Gold&limit=10%2C10", sent(path, 3));
        waitForToast("Reached the limit!");
        quiet();
        // Four requests in all: offset 0, the failed offset 10, its retry and the error reply,
        // with nothing after.
        assertEquals(4, count(path));
    }

    @Test
    public void rankGalleryErrorsShowTheirReport() {
        reply("getRankGalleryList", "{\"error\":1,\"error_report\":\"No ranks yet\"}");
        host("34");
        waitForToast("No ranks yet");
        fail("getRankGalleryList", 500);
        host("34");
        waitForToast("Error!");
    }

    @Test
    public void rankGalleryLeftBeforeItsReplyShowsNothing() {
        reply("getRankGalleryList", "{\"error\":1,\"error_report\":\"No ranks yet\"}");
        leaveBeforeReply("34", "getRankGalleryList");
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
