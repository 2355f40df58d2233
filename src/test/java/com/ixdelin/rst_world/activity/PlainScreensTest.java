/*
 * Robolectric checks of screens that need little setup, using the reply, fail, build and root
 * helpers of ReportTestBase. The news screen hosts an RssListFragment that lists item titles from
 * an RSS feed served by the mock server, and a failed feed gives a toast. A table of simple
 * screens is then walked, each checked for its title and for finishing on up navigation.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.fragments.RssListFragment;

import org.junit.Test;

public class PlainScreensTest extends ReportTestBase {

    @Test
    public void newsListsTheFeedsTitles() {
        // Two items, the second without a link; both must be listed, while the channel's own title
        // must not appear as a row.
        reply("feed", "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>RST World Feed</title>"
                + "<item><title>New outlet opens</title><link>https://example.com/1</link></item><item><title>Eid offers</title></item></channel></rss>");
        ProthomAloActivity news = build(new Intent(context, ProthomAloActivity.class));
        assertEquals("News", news.getSupportActionBar().getTitle());
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.frame_fragmentHost) instanceof RssListFragment);
        waitForText(root(news), "Eid offers");
        assertTrue(texts(root(news)).contains("New outlet opens\nEid offers\n"));
        assertFalse(texts(root(news)).contains("RST World Feed"));
    }

    @Test
    public void newsFeedFailureShowsInternetProblem() {
        fail("feed", 500);
        build(new Intent(context, ProthomAloActivity.class));
        waitForToast("Internet Problem!");
    }

    @Test
    public void plainScreensOpenWithTheirTitlesAndGoBack() {
        // Each row pairs a screen class with its expected action bar title; every class must be a
        // SimpleScreenActivity, or the assignment from build fails with a cast error.
        Object[][] screens = {{BalanceActivity.class, "My Wallet"}, {OnlineBankingActivity.class, "Online Banking"},
                {MobilePakageActivity.class, "Internet Package"}, {MobileTopupActivity.class, "Recharge"},
                {DollarBuySellActivity.class, "Online Dollar Buy and Sell"}, {ReligionActivity.class, "Religion"},
                {ProductListActivity.class, "Product List"}, {BongoBdActivity.class, "Bongo Bd"}, {WeatherActivity.class, "Weather"},
                {Covid19Activity.class, "Covid19"}, {ProfileEditActivity.class, "Profile Edit"},
                {RestoreContactListActivity.class, "Restore Contact List"}};
        for (Object[] screen : screens) {
            SimpleScreenActivity activity = build(new Intent(context, (Class<?>) screen[0]));
            assertEquals(screen[1], activity.getSupportActionBar().getTitle());
            // onSupportNavigateUp must both return true and finish the screen; the message names
            // whichever screen did not.
            assertTrue(activity.onSupportNavigateUp());
            assertTrue(screen[1] + " goes back", activity.isFinishing());
        }
    }
}
