/*
 * Follows a shop home category tile into the category product screen. That screen posts the
 * category name, lists its products with price and regular price, opens a product's details on
 * tap, and adds the product to the local cart. A second add leaves the cart unchanged and shows a
 * message. Server refusals and HTTP failures show as text on the category screen.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopCategoryTest extends ShopTestBase {

    private static final String HONEY = "{\"error\":0,\"list\":[{\"id\":\"9\",\"title\":\"Honey\",\"price\":\"300\","
            + "\"regular_price\":\"350\",\"image\":\"h.png\"}]}";

    @Test
    public void categoryTileListsItsProductsAndAddsToCart() {
        reply("getHomeCategories", "{\"error\":0,\"list\":[{\"category\":\"Grocery\",\"image\":\"c.png\"}]}");
        // Answered, so the home's error Snackbars cannot cancel the category screen's later ones.
        reply("getSlideList", "{\"error\":0,\"list\":[{\"image\":\"s.png\"}]}");
        reply("getHomeProducts", "{\"error\":0,\"list\":[]}");
        EcommerceShoppingActivity home = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        waitForText(root(home), "Grocery");
        ((View) view(root(home), "Grocery").getParent()).performClick();
        // The tile is clicked through the parent of its label, and the category name goes to the
        // next screen as an extra.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("Grocery", intent.getStringExtra("category"));

        reply("getCategoryProducts", HONEY);
        EcommerceShoppingByCategoryActivity activity =
                Robolectric.buildActivity(EcommerceShoppingByCategoryActivity.class, intent).setup().get();
        View root = root(activity);
        waitForText(root, "Honey");
        // Without a login the request carries only the category; the logged-in second test also
        // sends customer_id.
        assertEquals("category=Grocery", sent("getCategoryProducts"));
        assertTrue(texts(root).contains("Grocery\n"));
        assertTrue(texts(root).contains("Honey\n300\n350\n"));

        click(root, "Honey");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EcoProductsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("9", details.getStringExtra("ShoppingProduct_id"));

        View addToCart = activity.findViewById(R.id.constraintLayout2);
        addToCart.performClick();
        waitForText(root, "Product Added to Cart!");
        // The cart holds one row for product 9 with quantity 1, and the stored image comes from
        // the listed product.
        assertEquals("9 Honey 300 1\n", cartRows());
        assertEquals("h.png", cart().getAllEcoCartProduct().get(0).getEcoCartProductImage());
        addToCart.performClick();
        waitForText(root, "This product is already in cart!");
        // Adding again raises neither the quantity nor the row count.
        assertEquals("9 Honey 300 1\n", cartRows());
    }

    @Test
    public void categoryShowsServerErrors() {
        login("0");
        reply("getCategoryProducts", "{\"error\":1,\"error_report\":\"Unknown category: Toys\"}");
        Intent intent = new Intent(context, EcommerceShoppingByCategoryActivity.class).putExtra("category", "Toys");
        EcommerceShoppingByCategoryActivity activity =
                Robolectric.buildActivity(EcommerceShoppingByCategoryActivity.class, intent).setup().get();
        waitForText(root(activity), "Unknown category: Toys");
        assertEquals("customer_id=101&category=Toys", sent("getCategoryProducts"));

        fail("getCategoryProducts", 500);
        activity = Robolectric.buildActivity(EcommerceShoppingByCategoryActivity.class, intent).setup().get();
        // A fresh activity built from the same intent shows the HTTP status.
        waitForText(root(activity), "Error: 500");
    }
}
