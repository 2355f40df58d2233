/*
 * Lets shop tests seed and read the cart table and drive screens by their shown text. Each cart
 * helper opens a new BridgeDatabaseAdapter on the test context, so what one call writes the next
 * reads back from the database. View lookups walk the tree depth first, and started reads
 * Robolectric's record of launched activities.
 */
package com.ixdelin.rst_world.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.Networks.Model.EcoCartListModel;
import com.ixdelin.rst_world.adapter.BridgeDatabaseAdapter;

/** What the shop tests share: the cart table, views found by their text, the started screen. */
abstract class ShopTestBase extends AppTestBase {

    BridgeDatabaseAdapter cart() {
        return new BridgeDatabaseAdapter(context);
    }

    void addToCart(String id, String name, String image, String price, String qty) {
        cart().inserEcoProductToCart(new EcoCartListModel(id, name, image, price, qty, null, null, null, null));
    }

    /** The cart rows as "id name price quantity", one a line. */
    String cartRows() {
        StringBuilder rows = new StringBuilder();
        // An empty cart gives an empty string; each row ends in a newline, e.g. "1 Soap 50 2\n".
        for (EcoCartListModel m : cart().getAllEcoCartProduct()) {
            rows.append(m.getEcoCartProductId()).append(' ').append(m.getEcoCartProductName()).append(' ')
                    .append(m.getEcoCartProductPrice()).append(' ').append(m.getQuantity()).append('\n');
        }
        return rows.toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible TextView (or Button) under root that shows text. */
    static View view(View root, String text) {
        // An INVISIBLE or GONE view hides everything below it, so its subtree is not searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // When two views show the same text, the first one in depth-first order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View root, String text) {
        // No match gives null from view, so the click then fails with a NullPointerException.
        view(root, text).performClick();
    }

    /** The child of the list whose texts contain text. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // This is a substring match, so "Oil" also picks a row showing "Oil Cake", and the
            // first such row is returned.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static String started(Activity from) {
        // Each call takes the next recorded launch off Robolectric's list, so once none are left
        // it gives null.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
