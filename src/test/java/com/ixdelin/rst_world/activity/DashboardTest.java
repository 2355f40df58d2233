/*
 * Tests the main dashboard for a logged-in member. The tests cover the header date, name and
 * balance readouts, the tile grid and where each tile leads, the maintenance, block and
 * special-notice checks made on resume, blood requests, registration, outside links and logout.
 * Each test logs in with a category type, builds MainActivity through setup, and answers the
 * screen's requests from the mock server; any path given no reply returns 404.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.Networks.Model.SpecialNoticeModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.SelectMethod.VendorMethodSelectActivity;
import com.ixdelin.rst_world.activity.SpecialNotice.NoticePopupActivity;
import com.ixdelin.rst_world.store.AppSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DashboardTest extends AppTestBase {

    /**
     * Holds two balance_list entries for the header to cycle through; the tap readout formats the
     * numeric balance.
     */
    private static final String BALANCES = "{\"error\":0,\"name\":\"Rahim Uddin\",\"balance\":1520.5,\"balance_list\":"
            + "[{\"title\":\"Main Balance\",\"bonus\":\"1520.50\"},{\"title\":\"Referral Bonus\",\"bonus\":\"300.00\"}]}";

    /**
     * Kept so that a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Logs in first, so the session exists when the screen starts.
     */
    private MainActivity open(String categoryType) {
        login(categoryType);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The tiles of the grid, all laid out. */
    private static List<View> tiles(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.dashBoardRecycler);
        // A tall, exact size makes the RecyclerView lay out every tile, not only those a screen
        // would show, so its children are the whole grid.
        rv.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 900, 9000);
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            tiles.add(rv.getChildAt(i));
        }
        return tiles;
    }

    private static void tap(Activity activity, String title) {
        for (View tile : tiles(activity)) {
            // A tile is matched by its whole trimmed text, so the title must be the tile's only
            // text.
            if (texts(tile).trim().equals(title)) {
                tile.performClick();
                // Runs whatever the click posted before the caller checks for a started screen or
                // a dialog.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void dashboardShowsDateTilesNameAndBalances() {
        reply("getBalances", BALANCES);
        MainActivity activity = open("1");
        assertEquals("userid=101", sent("getBalances"));
        waitForText(activity.getWindow().getDecorView(), "Rahim Uddin");
        // Formats today's date in the default locale, as the screen is expected to.
        String today = new SimpleDateFormat("EEEE, dd MMM", Locale.getDefault()).format(new Date());
        assertEquals("Today: " + today, ((TextView) activity.findViewById(R.id.dateMain)).getText().toString());

        View top = activity.findViewById(R.id.contentTOP);
        TextView tapInfo = activity.findViewById(R.id.tapInfo);
        TextView infoData = activity.findViewById(R.id.infoData);
        String[] shown = new String[3];
        // Each tap on the top card moves to the next balance_list entry and wraps around: Main,
        // then Referral, then Main again.
        for (int i = 0; i < 3; i++) {
            top.performClick();
            shown[i] = tapInfo.getText() + " " + infoData.getText();
        }
        assertEquals("Main Balance 1520.50|Referral Bonus 300.00|Main Balance 1520.50", String.join("|", shown));

        TextView tapBalance = activity.findViewById(R.id.tapBalance);
        tapBalance.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap shows the balance with two decimals, so 1520.5 becomes 1520.50 in this locale.
        // After two seconds the prompt returns.
        assertEquals(String.format("%.2f", 1520.5), tapBalance.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("TAP FOR\nBALANCE", tapBalance.getText().toString());

        // Every tile reaches a branch that opens a screen (which starts) or a dialog.
        List<View> tiles = tiles(activity);
        // Category type 1 shows 29 tiles.
        assertEquals(29, tiles.size());
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < tiles.size(); i++) {
            // A tile passes if it started an activity or replaced the latest dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            tiles.get(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadow.getNextStartedActivity();
            String title = texts(tiles.get(i)).trim();
            assertTrue(title, started != null || ShadowDialog.getLatestDialog() != before);
            // Each started screen is built too, so a screen that crashes on start fails the test.
            // Intents without a component, such as view links, are skipped.
            if (started != null && started.getComponent() != null) {
                Robolectric.buildActivity(classOf(started), started).setup();
            }
        }
        // Cashout Accept, shown only for category 1, opens the vendor method chooser.
        tap(activity, "Cashout Accept");
        assertEquals(VendorMethodSelectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // This cast is unchecked; the component names an Activity class from the app.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void memberWithoutCategoryOneAndBalanceErrors() throws Exception {
        reply("getBalances", "{\"error\":1,\"error_report\":\"Balance not found\"}");
        MainActivity activity = open("0");
        waitForToast("Balance not found");
        // Category 0 hides the two cashout tiles, so 27 remain.
        assertEquals(27, tiles(activity).size());
        String all = texts(activity.findViewById(R.id.dashBoardRecycler));
        assertFalse(all.contains("Cashout Accept") || all.contains("Accepted Cashout"));
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // With the server down, a new dashboard's balance request fails and shows the generic
        // toast.
        server.shutdown();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForToast("Something went wrong!");
    }

    @Test
    public void resumeChecksMaintenanceAndBlock() {
        // server_status 1 sends the member to the maintenance screen and finishes the dashboard;
        // user_block travels along as the userBlock extra.
        reply("getMaintenanceStatus", "{\"error\":0,\"server_status\":\"1\",\"user_block\":\"0\"}");
        MainActivity activity = open("1");
        assertEquals("userid=101", sent("getMaintenanceStatus"));
        waitUntil(activity::isFinishing);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("0", intent.getStringExtra("userBlock"));
        Activity screen = Robolectric.buildActivity(UnderDevelopmentActivity.class, intent).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("The server is under maintenance. Please try again later."));

        // user_block 1 leads to the same screen, which then shows the blocked message.
        reply("getMaintenanceStatus", "{\"error\":0,\"server_status\":\"0\",\"user_block\":\"1\"}");
        MainActivity blocked = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(blocked::isFinishing);
        intent = shadowOf(blocked).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("userBlock"));
        screen = Robolectric.buildActivity(UnderDevelopmentActivity.class, intent).setup().get();
        assertTrue(texts(screen.getWindow().getDecorView()).contains("Your account has been blocked. Please contact the office."));

        // An error reply only toasts its report, and the dashboard stays open.
        reply("getMaintenanceStatus", "{\"error\":1,\"error_report\":\"Unknown user: 101\"}");
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("Unknown user: 101");
        assertFalse(refused.isFinishing());
    }

    @Test
    public void specialNoticePopsUpAndRedirectsTileTaps() {
        reply("getSpecialNotice", "{\"error\":0,\"notice_title\":\"Eid holiday\",\"notice_detail\":\"Office closed\","
                + "\"notice_date\":\"2021-04-05\",\"notice_type\":0}");
        MainActivity activity = open("1");
        assertEquals("userid=101", sent("getSpecialNotice"));
        // The notice arrives later and shows as a dialog that cannot be cancelled.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        View content = popup.getWindow().getDecorView();
        assertTrue(texts(content).contains("Eid holiday\nOffice closed\n"));
        assertFalse(shadowOf(popup).isCancelable());
        content.findViewById(R.id.tv_popupSpecialNotice_OK).performClick();
        assertFalse(popup.isShowing());

        // After a notice, tapping My Wallet opens the notice screen with the notice as its extra,
        // not the wallet.
        tap(activity, "My Wallet");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticePopupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Eid holiday", ((SpecialNoticeModel) intent.getSerializableExtra("noticeData")).getNoticeTitle());

        // Each resume checks again.
        controller.pause().resume();
        // Each count reaches 2 because the first resume, during setup, already made one request of
        // each kind.
        waitUntil(() -> count("getSpecialNotice") == 2 && count("getMaintenanceStatus") == 2);
    }

    @Test
    public void bloodRequestListAndRequest() {
        reply("bloodRequestList", "{\"error\":0,\"blood_list\":[{\"name\":\"Salma Akter\",\"blood_group\":\"O+\",\"phone\":\"01911000003\",\"date\":\"2021-04-01\"}]}");
        reply("submitBloodRequest", "{\"error\":0,\"error_report\":\"Your request for B+ blood has been sent\"}");
        MainActivity activity = open("1");
        // The list request sends the user name and category stored at login.
        assertEquals("user_name=rahim&user_category=member", sent("bloodRequestList"));
        // The blood request list opens as a dialog on start.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View list = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        waitForText(list, "Salma Akter");
        assertTrue(texts(list).contains("Blood Group: O+\nPhone: 01911000003\nDate: 2021-04-01"));

        tap(activity, "Blood Request");
        View form = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((Spinner) form.findViewById(R.id.spnr_BloodGroup)).setSelection(2);
        form.findViewById(R.id.btn_bloodRequest).performClick();
        assertEquals("user_name=rahim&user_category=member&blood_group=B%2B", sent("submitBloodRequest"));
        waitForToast("Your request for B+ blood has been sent");

        // An HTTP 500 on submit shows a different toast from the success report.
        fail("submitBloodRequest", 500);
        tap(activity, "Blood Request");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_bloodRequest).performClick();
        waitForToast("Something went wrong.");
    }

    @Test
    public void registerNewOrExistingUser() {
        MainActivity activity = open("1");
        ShadowActivity shadow = shadowOf(activity);
        tap(activity, "Register");
        // New user opens the member form with FRGID 01, USERTYPE 0 and USERID 0.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_newusers).performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(MemberFormLoadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01|0|0", intent.getStringExtra("FRGID") + "|" + intent.getStringExtra("USERTYPE") + "|" + intent.getStringExtra("USERID"));

        tap(activity, "Register");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lnr_ExistingUser).performClick();
        // Existing user first starts a search for a result with backResult 100. The picked id then
        // becomes USERID, with USERTYPE 1.
        ShadowActivity.IntentForResult search = shadow.getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(100, search.intent.getIntExtra("backResult", 0));
        shadow.receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("id", "1002"));
        intent = shadow.getNextStartedActivity();
        assertEquals(MemberFormLoadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01|1|1002", intent.getStringExtra("FRGID") + "|" + intent.getStringExtra("USERTYPE") + "|" + intent.getStringExtra("USERID"));
    }

    @Test
    public void youTubeFacebookAndUpdateOpenTheirLinks() {
        MainActivity activity = open("1");
        ShadowActivity shadow = shadowOf(activity);
        tap(activity, "YouTube");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The YouTube link targets the YouTube app's package.
        assertEquals("com.google.android.youtube", intent.getPackage());
        assertTrue(intent.getDataString().startsWith("https://www.youtube.com/channel/"));

        tap(activity, "Facebook");
        // Without the Facebook app, the page URL opens directly.
        assertEquals(MainActivity.FACEBOOK_URL, shadow.getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        tap(activity, "Facebook");
        assertEquals("fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL, shadow.getNextStartedActivity().getDataString());

        tap(activity, "Update App");
        // The market link is tried first.
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        // Without a market app the web link opens.
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checkActivities set, starting an intent that nothing resolves fails. The market
        // link therefore cannot open, and the web link, the only resolvable intent, is started
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(activity, "Update App");
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void logOutClearsTheSession() {
        MainActivity activity = open("1");
        ArrayList<View> button = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(button, "Log Out", View.FIND_VIEWS_WITH_TEXT);
        // Confirming the log-out dialog clears the session, finishes the screen and opens login.
        button.get(0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new AppSessionManager(context).isLoggedIn());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        MainActivity second = open("1");
        // Calling onDashBoardItem(20) directly leads to the same logout: no stored user id, a
        // finished screen and login opened.
        second.onDashBoardItem(20);
        assertNull(new AppSessionManager(context).getUserDetails().get("userid"));
        assertTrue(second.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
