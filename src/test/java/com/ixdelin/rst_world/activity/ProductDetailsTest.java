/*
 * Robolectric tests of the product details screen, opened with a product id extra, against the
 * mock server. The first test follows a logged-in member through the details request, two adds to
 * the cart, the favourite toggle, the timed review credit and the cart button. The second covers a
 * guest with an out-of-stock product and then an error reply, where nothing is added and no
 * checkout opens. Cart contents are read through ShopTestBase's cartRows.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.rst_world.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProductDetailsTest extends ShopTestBase {

    /**
     * Details reply template; %d fills the stock count, so one text serves both the in-stock and
     * out-of-stock cases.
     */
    private static final String TEA = "{\"error\":0,\"error_report\":\"\",\"title\":\"Green Tea\",\"price\":\"120\","
            + "\"image\":\"p.png\",\"stock\":%d,\"point\":\"5\",\"product_review\":\"3\",\"details\":\"Hand picked leaves.\"}";

    private EcoProductsDetailsActivity open(String id) {
        // The screen reads the product id from this extra key.
        Intent intent = new Intent(context, EcoProductsDetailsActivity.class).putExtra("ShoppingProduct_id", id);
        return Robolectric.buildActivity(EcoProductsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void memberSeesDetailsAddsToCartAndEarnsReview() {
        login("0");
        reply("getProductDetails", String.format(TEA, 4));
        reply("submitProductReview", "{\"error\":0,\"error_report\":\"Review recorded\",\"product_review\":\"4\"}");
        EcoProductsDetailsActivity activity = open("7");
        View root = root(activity);
        waitForText(root, "Product Review: 3");
        // customer_id is the logged-in user's id, 101; a guest sends 0, as the second test shows.
        assertEquals("product_id=7&customer_id=101", sent("getProductDetails"));
        assertTrue(texts(root).contains("Green Tea\n120\nIn Stock\nCashback: 5\nProduct Review: 3\nHand picked leaves.\n"));

        click(root, "Add to Cart");
        waitForText(root, "Product Added to Cart!");
        // A cart row is id, title, price and quantity, and a first add gives a quantity of 1.
        assertEquals("7 Green Tea 120 1\n", cartRows());
        assertEquals("1", ((TextView) activity.findViewById(R.id.eco_product_details_cart_count)).getText().toString());
        click(root, "Add to Cart");
        // A second add of the same product keeps the single row at quantity 1.
        waitForText(root, "This product is already in cart!");
        assertEquals("7 Green Tea 120 1\n", cartRows());

        ImageView fav = activity.findViewById(R.id.fav_image);
        fav.performClick();
        // Each click swaps the icon between two drawables, identified by the resource each was
        // created from.
        assertEquals(R.drawable.fav_red, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(R.drawable.fav_gray, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // After 3 s on the screen a member's review credit is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The post carries the user id and product id, and the reply's product_review of 4 then
        // replaces the shown 3.
        assertEquals("userid=101&product_id=7", sent("submitProductReview"));
        waitForText(root, "Product Review: 4");

        click(root, "Cart");
        assertEquals(EcoCartCheckOutActivity.class.getName(), started(activity));
    }

    @Test
    public void outOfStockOrRefusedAddsNothing() {
        reply("getProductDetails", String.format(TEA, 0));
        EcoProductsDetailsActivity activity = open("3");
        View root = root(activity);
        waitForText(root, "Out of Stock");
        // With no login the customer_id is 0.
        assertEquals("product_id=3&customer_id=0", sent("getProductDetails"));
        click(root, "Add to Cart");
        // Four seconds is past the three-second delay a member gets, so a review post would
        // already have been sent if guests earned one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // A guest earns no review; an empty cart opens no checkout.
        assertEquals(0, count("submitProductReview"));
        assertEquals("", cartRows());
        click(root, "Cart");
        // started gives null when no activity was launched.
        assertNull(started(activity));
        // A key other than back, such as volume, leaves the screen as it is.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(activity.isFinishing());

        // An error reply shows its error_report text, and Add to Cart then still adds nothing.
        reply("getProductDetails", "{\"error\":1,\"error_report\":\"Unknown product: 99\"}");
        activity = open("99");
        waitForText(root(activity), "Unknown product: 99");
        click(root(activity), "Add to Cart");
        assertEquals("", cartRows());
    }
}
