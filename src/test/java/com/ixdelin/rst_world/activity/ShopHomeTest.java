package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopHomeTest extends AppTestBase {

    @Test
    public void homeFillsFromTheServer() {
        reply("getSlideList", "{\"error\":0,\"list\":[{\"image\":\"s1.png\"},{\"image\":\"s2.png\"}]}");
        reply("getHomeProducts", "{\"error\":0,\"list\":[{\"id\":\"7\",\"title\":\"Green Tea\",\"price\":\"120\",\"image\":\"p.png\"}]}");
        reply("getHomeCategories", "{\"error\":0,\"list\":[{\"category\":\"Grocery\",\"image\":\"c.png\"}]}");
        reply("getHomeCategoryProducts", "{\"error\":0,\"list\":[{\"SL\":\"1\",\"Category\":\"Fresh Picks\",\"Product\":"
                + "[{\"ID\":\"9\",\"Name\":\"Honey\",\"Price\":\"300\",\"RegularPrice\":\"\",\"Image\":\"h.png\"}]}]}");
        EcommerceShoppingActivity activity = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        assertTrue(activity.getSupportActionBar() != null);

        android.view.View root = activity.getWindow().getDecorView();
        waitForText(root, "Green Tea");
        waitForText(root, "Grocery");
        waitForText(root, "Fresh Picks");
        waitForText(root, "Honey");
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildCount() == 2);
        assertEquals(1, count("getSlideList"));
    }
}
