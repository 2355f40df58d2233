/*
 * Searches products from a text field, submitted either by the keyboard's search action or by the
 * search icon. The screen shows a result heading with the query and a grid of matches. An empty
 * query sends no request and keeps the heading hidden, and a refusal or HTTP failure shows its
 * message on the screen.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShopSearchTest extends ShopTestBase {

    @Test
    public void searchFromHomeFillsTheGrid() {
        EcommerceShoppingActivity home = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        // The home's Search entry opens the product search screen.
        click(root(home), "Search");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EcoSearchProductActivity.class.getName(), intent.getComponent().getClassName());

        reply("searchProduct", "{\"error\":0,\"list\":[{\"id\":\"7\",\"title\":\"Green Tea\",\"price\":\"180\",\"image\":\"p.png\"}]}");
        EcoSearchProductActivity activity = Robolectric.buildActivity(EcoSearchProductActivity.class, intent).setup().get();
        View root = root(activity);
        EditText query = activity.findViewById(R.id.eco_product_search_et);
        query.setText("tea");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action posts only the query text.
        assertEquals("search=tea", sent("searchProduct"));
        waitForText(root, "Green Tea");
        assertTrue(texts(root).contains("Search result for \"tea\"\n"));
        assertTrue(texts(root).contains("Green Tea\n180\n"));

        query.setText("green");
        activity.findViewById(R.id.eco_product_search_ic).performClick();
        // The icon sends the field's current text, so the second request carries green.
        assertEquals("search=green", sent("searchProduct", 1));
        waitForText(root, "Search result for \"green\"");

        waitForText(root, "Green Tea");
        click(root, "Green Tea");
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The tapped product's id goes to the details screen as ShoppingProduct_id.
        assertEquals("7", details.getStringExtra("ShoppingProduct_id"));
    }

    @Test
    public void emptyQuerySendsNothingAndErrorsShow() {
        reply("searchProduct", "{\"error\":1,\"error_report\":\"No product matches\"}");
        EcoSearchProductActivity activity = Robolectric.buildActivity(EcoSearchProductActivity.class).setup().get();
        EditText query = activity.findViewById(R.id.eco_product_search_et);
        View searchIcon = activity.findViewById(R.id.eco_product_search_ic);
        // Both ways of submitting are tried with an empty field, and neither sends a request.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        searchIcon.performClick();
        // The result heading stays invisible because no search ran.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.search_result).getVisibility());

        query.setText("xyz");
        searchIcon.performClick();
        // The first request that arrives is the one with a query.
        assertEquals("search=xyz", sent("searchProduct"));
        waitForText(root(activity), "No product matches");

        fail("searchProduct", 500);
        // The keyboard action resends the same text, and the screen shows the HTTP status.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(root(activity), "Error: 500");
    }
}
