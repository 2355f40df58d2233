/*
 * Exercises the ad-work screens against the mock server: the ad list opened through host("37"),
 * the timed ad page and the captcha task. The tests check the form bodies sent to getAdList and
 * submitAd, and the toasts shown for server reports and for HTTP failures.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class AdTaskTest extends ReportTestBase {

    @Test
    public void adListOpensTheAdPageThatSubmitsAfterFiveSeconds() {
        login("0");
        reply("getAdList", "{\"error\":0,\"list\":[{\"id\":\"501\",\"title\":\"Visit our shop\",\"bonus\":\"2.00\",\"url\":\"https://example.com/\"},"
                + "{\"id\":\"502\",\"title\":\"Type the captcha\",\"bonus\":\"1.00\",\"url\":\"\"}]}");
        MemberReportLoadActivity activity = host("37");
        assertEquals("userid=101", sent("getAdList"));
        waitForText(root(activity), "Type the captcha");
        // Each row reads as its position, title and bonus, numbered from 1.
        assertTrue(texts(root(activity)).contains("1\nVisit our shop\n2.00\n2\nType the captcha\n1.00"));

        click(root(activity), "Type the captcha");
        Intent captcha = next(activity);
        assertEquals(CaptchaAdvActivity.class.getName(), captcha.getComponent().getClassName());
        // The captcha row passes its id and bonus as workId and money, but its url extra comes
        // back null.
        assertEquals("502 1.00 null", captcha.getStringExtra("workId") + " " + captcha.getStringExtra("money") + " " + captcha.getStringExtra("url"));

        click(root(activity), "Visit our shop");
        Intent ad = next(activity);
        assertEquals("501 2.00", ad.getStringExtra("workId") + " " + ad.getStringExtra("money"));
        reply("submitAd", "{\"error\":0,\"error_report\":\"Work done\"}");
        AdViewActivity page = build(ad);
        assertEquals("https://example.com/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        View submit = page.findViewById(R.id.adSubmit);
        assertTrue(((TextView) page.findViewById(R.id.countTimerText)).getText().toString().startsWith("seconds remaining: "));
        assertEquals(View.GONE, submit.getVisibility());
        // Advancing the main looper's clock by five seconds ends the countdown and makes the
        // submit button visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        assertEquals("userid=101&work_id=501&money=2.00", sent("submitAd"));
        waitForToast("Submitted!");
        // A reply with error 0 shows "Submitted!" rather than the server's report, and it closes
        // the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void captchaRefusesEmptyAndWrongEntriesAndSubmitsAMatch() {
        login("0");
        reply("submitAd", "{\"error\":1,\"error_report\":\"This work is already done\"}");
        CaptchaAdvActivity activity = build(new Intent(context, CaptchaAdvActivity.class).putExtra("workId", "502").putExtra("money", "1.00"));
        // Reads the generated answer from the private field tempCaptcha so the test can type a
        // matching entry.
        String answer = ReflectionHelpers.getField(activity, "tempCaptcha");
        assertTrue(answer.matches("[A-Z]{5}"));
        assertEquals(300, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_captchaLoad)).getDrawable()).getBitmap().getWidth());
        EditText entry = activity.findViewById(R.id.et_captchaEntry);
        View submit = activity.findViewById(R.id.tv_captchaSubmit);

        submit.performClick();
        assertEquals("Empty!", entry.getError());
        // Picks whichever of two fixed strings differs from the answer, so the entry is wrong on
        // every run.
        entry.setText(answer.equals("AAAAA") ? "BBBBB" : "AAAAA");
        submit.performClick();
        assertEquals("Not matched!", entry.getError());
        assertEquals("Captcha Not matched, Try again!", ShadowToast.getTextOfLatestToast());
        quiet();
        // Neither the empty entry nor the wrong one reaches the server, so no submitAd request is
        // recorded.
        assertEquals(0, count("submitAd"));

        entry.setText(answer);
        submit.performClick();
        assertEquals("userid=101&work_id=502&money=1.00", sent("submitAd"));
        waitForToast("This work is already done");
        // An error reply shows its report and keeps the screen open for another try.
        assertFalse(activity.isFinishing());
        // An HTTP 500 takes the failure path and shows a generic toast instead of a report.
        fail("submitAd", 500);
        submit.performClick();
        waitForToast("Something went wrong!");
    }

    @Test
    public void adListErrorsShowTheirReport() {
        login("0");
        reply("getAdList", "{\"error\":1,\"error_report\":\"No work today\"}");
        host("37");
        waitForToast("No work today");
        // After the switch to HTTP 500, a second host call shows "Error!" instead of a report.
        fail("getAdList", 500);
        host("37");
        waitForToast("Error!");
    }
}
