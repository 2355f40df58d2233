package com.ixdelin.rst_world;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.rst_world.activity.EcommerceShoppingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host here (not a test): runs the launcher activity under Robolectric against the
 * server at base_url (the stand-in in stubs/server, started by tools/run-app.sh), lets its replies
 * arrive and prints the texts that the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        // Replies come in on OkHttp's threads and are handed to the main looper: idle it until the
        // loader has been gone for a second (the home asks four things), or 30 s have passed.
        long end = System.currentTimeMillis() + 30000, quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 1000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog loader = ShadowDialog.getLatestDialog();
            if (loader != null && loader.isShowing()) quietSince = System.currentTimeMillis();
        }
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Prints the text of every shown TextView (buttons too) under view, RecyclerView rows included. */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
