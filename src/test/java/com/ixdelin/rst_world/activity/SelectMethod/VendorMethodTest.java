/*
 * Loads the vendor payment methods for the logged-in member into a list. Tapping a method opens
 * the member report host with FRGID 33 and that method's id. An HTTP failure shows a no-data toast
 * instead.
 */
package com.ixdelin.rst_world.activity.SelectMethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.MemberReportLoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VendorMethodTest extends AppTestBase {

    @Test
    public void methodsShowAndATapOpensTheReport() {
        login("1");
        reply("getbtnPaymentMethod", "{\"error\":0,\"payments\":[{\"id\":\"11\",\"method\":\"bKash\"},{\"id\":\"12\",\"method\":\"Nagad\"},{\"id\":\"13\",\"method\":\"By Cash\"}]}");
        VendorMethodSelectActivity activity = Robolectric.buildActivity(VendorMethodSelectActivity.class).setup().get();
        assertEquals("userid=101", sent("getbtnPaymentMethod"));
        RecyclerView list = activity.findViewById(R.id.select_recycler);
        // Three child views means every method row has been bound.
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("bKash\nNagad\nBy Cash\n", texts(list));
        // Each row carries an image, checked here on the middle row.
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.img_rowAboutUSProducts)).getDrawable());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemberReportLoadActivity.class.getName(), intent.getComponent().getClassName());
        // The second row has id 12, so the tap starts the report for that method.
        assertEquals("33 12", intent.getStringExtra("FRGID") + " " + intent.getStringExtra("methodId"));
    }

    @Test
    public void httpFailureShowsNoData() {
        login("1");
        fail("getbtnPaymentMethod", 500);
        Robolectric.buildActivity(VendorMethodSelectActivity.class).setup();
        waitForToast("no data");
    }
}
