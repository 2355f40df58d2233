package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShopHomeTest extends ShopTestBase {

    @Test
    public void homeFillsFromTheServer() {
        addToCart("3", "Rice", "r.png", "550", "1");
        reply("getSlideList", "{\"error\":0,\"list\":[{\"image\":\"s1.png\"},{\"image\":\"s2.png\"}]}");
        reply("getHomeProducts", "{\"error\":0,\"list\":[{\"id\":\"7\",\"title\":\"Green Tea\",\"price\":\"120\",\"image\":\"p.png\"}]}");
        reply("getHomeCategories", "{\"error\":0,\"list\":[{\"category\":\"Grocery\",\"image\":\"c.png\"}]}");
        reply("getHomeCategoryProducts", "{\"error\":0,\"list\":[{\"SL\":\"1\",\"Category\":\"Fresh Picks\",\"Product\":"
                + "[{\"ID\":\"9\",\"Name\":\"Honey\",\"Price\":\"300\",\"RegularPrice\":\"\",\"Image\":\"h.png\"}]}]}");
        ActivityController<EcommerceShoppingActivity> controller = Robolectric.buildActivity(EcommerceShoppingActivity.class).create();
        // The loader shows while the requests run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        EcommerceShoppingActivity activity = controller.start().postCreate(null).resume().visible().get();
        assertTrue(activity.getSupportActionBar() != null);

        View root = root(activity);
        waitForText(root, "Green Tea");
        waitForText(root, "Grocery");
        waitForText(root, "Fresh Picks");
        waitForText(root, "Honey");
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildCount() == 2);
        assertEquals(1, count("getSlideList"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", ((TextView) activity.findViewById(R.id.eco_product_cart_count)).getText().toString());
        // The page beside the shown one is zoomed out.
        ViewPager slider = activity.findViewById(R.id.slider_view_pager);
        waitUntil(() -> slider.getChildCount() == 2);
        assertEquals(1f, slider.getChildAt(0).getScaleX(), 0.01f);
        assertEquals(0.85f, slider.getChildAt(1).getScaleX(), 0.01f);
        assertEquals(0.5f, slider.getChildAt(1).getAlpha(), 0.01f);
        // A product row's tap opens its details.
        ((View) view(root, "Honey").getParent()).performClick();
        assertEquals(EcoProductsDetailsActivity.class.getName(), started(activity));
        // A key other than back, such as volume, leaves the screen as it is.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());

        // Once the screen is gone, the slide show turns no more pages (it turns one each 3.5 s).
        int page = slider.getCurrentItem();
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 4000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(page, slider.getCurrentItem());
    }

    @Test
    public void homeShowsServerErrors() {
        reply("getSlideList", "{\"error\":1,\"error_report\":\"No slides today\"}");
        reply("getHomeProducts", "{\"error\":0,\"list\":[]}");
        reply("getHomeCategories", "{\"error\":0,\"list\":[]}");
        fail("getHomeCategoryProducts", 500);
        EcommerceShoppingActivity activity = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        waitUntil(() -> {
            TextView snackbar = activity.findViewById(R.id.snackbar_text);
            return snackbar != null && snackbar.getText().toString().equals("No slides today");
        });
        waitForToast("Error: 500");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildCount());
    }
}
