/*
 * Drives the cart checkout screen and the cart row adapter on top of the shop test helpers. The
 * tests cover quantity limits and totals, the payment-method spinner, agent selection, one
 * submitOrder request per cart row, and what the screen and the stored cart do when the server
 * refuses, fails or accepts. The mock server's per-path replies decide each outcome, and cartRows
 * reads the stored cart as lines of id, name, price and quantity.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.adapter.CartListAdapter;
import com.ixdelin.rst_world.model.CartProductListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class CheckoutTest extends ShopTestBase {

    /**
     * Lists five methods, two of them with empty accounts. The spinner shows them after a "Select
     * Option" entry, so it holds six items.
     */
    private static final String METHODS = "{\"error\":0,\"list\":[{\"method\":\"bKash\",\"acc\":\"01700000000\"},"
            + "{\"method\":\"uCash\",\"acc\":\"01800000000\"},{\"method\":\"Rocket\",\"acc\":\"01900000000\"},"
            + "{\"method\":\"Bank\",\"acc\":\"\"},{\"method\":\"Cash On Delivery\",\"acc\":\"\"}]}";

    /**
     * Returns only once the total label is on screen, so later taps find rendered rows.
     */
    private EcoCartCheckOutActivity open() {
        EcoCartCheckOutActivity activity = Robolectric.buildActivity(EcoCartCheckOutActivity.class).setup().get();
        waitForText(root(activity), "Total Price :");
        return activity;
    }

    /** Clicks the view with the id in the cart row of the product. */
    private void tap(Activity activity, String product, int id) {
        // The row must be shown before it can be found and clicked.
        waitUntil(() -> texts(activity.findViewById(R.id.eco_cart_recycler)).contains(product));
        row(activity.findViewById(R.id.eco_cart_recycler), product).findViewById(id).performClick();
    }

    /**
     * The checkout's dialogs are AppCompat AlertDialogs, hence the cast of Robolectric's latest
     * dialog.
     */
    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void memberChecksOutTheCart() {
        login("0");
        addToCart("7", "Green Tea", "p.png", "120", "1");
        addToCart("9", "Honey", "h.png", "300", "2");
        addToCart("4", "Panjabi", "j.png", "1450", "1");
        reply("getPaymentMethods", METHODS);
        reply("searchAgent", "{\"error\":0,\"list\":[{\"id\":\"A1\",\"image\":\"a1.png\",\"name\":\"Dhanmondi Point\",\"place\":\"Dhaka\"}]}");
        reply("submitOrder", "{\"error\":0,\"error_report\":\"Order placed\"}");
        EcoCartCheckOutActivity activity = open();
        View root = root(activity);
        // The total is 120 × 1 + 300 × 2 + 1450 × 1 = 2170.
        waitForText(root, "Total Price : 2170৳");
        assertTrue(texts(root).contains("Honey\n300\n-\n2\n+\n"));
        // Row images are fetched from the mock server as well, so Honey's image path shows up as a
        // request.
        waitUntil(() -> count("h.png") > 0);

        tap(activity, "Green Tea", R.id.eco_add_cart_qty);
        // One more Green Tea adds 120, giving 2290; the minus below brings the total back to 2170.
        waitForText(root, "Total Price : 2290৳");
        // The plus is written to the stored cart, not only shown on screen.
        assertTrue(cartRows().startsWith("7 Green Tea 120 2\n"));
        tap(activity, "Green Tea", R.id.eco_remove_cart_qty);
        waitForText(root, "Total Price : 2170৳");
        tap(activity, "Panjabi", R.id.eco_remove_single_cart);
        // Removing Panjabi's row takes away 1450, leaving 720.
        waitForText(root, "Total Price : 720৳");
        assertEquals("7 Green Tea 120 1\n9 Honey 300 2\n", cartRows());

        // The payment spinner: "Select Option", then the server's methods with their accounts and logos.
        assertEquals("customer_id=101", sent("getPaymentMethods"));
        Spinner spinner = activity.findViewById(R.id.payment_spinner);
        waitUntil(() -> spinner.getCount() == 6);
        // Position 1 is the first server method, bKash; its account and logo replace the
        // placeholder.
        spinner.setSelection(1);
        waitForText(root, "01700000000");
        ImageView logo = activity.findViewById(R.id.eco_payment_logo);
        assertEquals(R.drawable.ic_bkash, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // Position 3 is Rocket, which swaps both the account text and the logo.
        spinner.setSelection(3);
        waitForText(root, "01900000000");
        assertEquals(R.drawable.ic_rocket, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // The agent search; its pick fills the agent card.
        click(root, "Select your agent");
        // The agent picker is started for a result. The test builds it from that intent and later
        // feeds its result back by hand.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        AgentSearchActivity agents = Robolectric.buildActivity(AgentSearchActivity.class, pick.intent).setup().get();
        waitForText(root(agents), "Dhanmondi Point\nDhaka");
        // The first search sends an empty query, which lists every agent.
        assertEquals("query=", sent("searchAgent"));
        ((SearchView) agents.findViewById(R.id.sv_agentSearch)).setQuery("Dhaka", true);
        assertEquals("query=Dhaka", sent("searchAgent", 1));
        click(root(agents), "Dhanmondi Point\nDhaka");
        assertEquals(Activity.RESULT_OK, shadowOf(agents).getResultCode());
        // Handing the picker's result intent back is what fills the agent card.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(agents).getResultIntent());
        waitForText(root, "Dhanmondi Point");
        assertTrue(texts(root).contains("Dhanmondi Point\nDhaka\n"));

        // One order a cart row, all of one checkout.
        click(root, "Confirm Order");
        // Each cart row becomes its own submitOrder request. The two bodies may arrive in either
        // order, so the checks below accept both.
        String first = sent("submitOrder", 0), second = sent("submitOrder", 1);
        String orders = first + "\n" + second;
        assertTrue(orders.contains("&product_id=7&quantity=1&point=&size=&color=&special_price=&price=120&"));
        assertTrue(orders.contains("&product_id=9&quantity=2&point=&size=&color=&special_price=&price=300&"));
        for (String order : new String[]{first, second}) {
            // Every order ends with the same user, store, payment method and the picked agent A1.
            assertTrue(order, order.endsWith("&userid=101&store_id=30&payment_method=5&trans_id=&is_member=1&agent_id=A1"));
            // The first form field is identical in both requests, which ties the rows to one
            // checkout.
            assertEquals(first.substring(0, first.indexOf('&')), order.substring(0, order.indexOf('&')));
        }
        // The confirmation dialog appears once the replies are in.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && alert().isShowing());
        assertEquals("Order Confirmed!", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog empties the stored cart and opens the shop.
        waitUntil(() -> cartRows().isEmpty());
        assertEquals(EcommerceShoppingActivity.class.getName(), started(activity));
        // Exactly two orders are sent, and none is repeated.
        assertEquals(2, count("submitOrder"));
    }

    @Test
    public void cartLimitsAndGuestConfirm() {
        // Green Tea starts at the maximum of five and Honey at the minimum of one, so both limits
        // are hit.
        addToCart("7", "Green Tea", "p.png", "120", "5");
        addToCart("9", "Honey", "h.png", "300", "1");
        EcoCartCheckOutActivity activity = open();
        View root = root(activity);
        // Without a login, the agent chooser is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lnrSelectAgentList).getVisibility());

        tap(activity, "Green Tea", R.id.eco_add_cart_qty);
        waitForToast("Maximum 5 Qty one item at once!");
        tap(activity, "Honey", R.id.eco_remove_cart_qty);
        waitForToast("At least One Qty of product have to order!");
        // Neither refusal changes the stored quantities.
        assertEquals("7 Green Tea 120 5\n9 Honey 300 1\n", cartRows());
        tap(activity, "Honey", R.id.eco_remove_single_cart);
        // Once Honey's row is gone, the total is 120 × 5 = 600.
        waitForText(root, "Total Price : 600৳");
        tap(activity, "Green Tea", R.id.eco_remove_single_cart);
        // The last row cannot be removed.
        waitForToast("At least One amount of product have to order!");
        assertEquals("7 Green Tea 120 5\n", cartRows());

        click(root, "Confirm Order");
        // A guest who confirms sees a login prompt, and nothing is sent.
        waitForText(root, "Please Log in First!");

        click(root, "Clear Cart");
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> cartRows().isEmpty());
        assertEquals(EcommerceShoppingActivity.class.getName(), started(activity));
        // Clearing the cart sends no orders.
        assertEquals(0, count("submitOrder"));
    }

    @Test
    public void refusedOrderKeepsTheCart() {
        login("0");
        addToCart("3", "Green Tea", "p.png", "180", "1");
        addToCart("9", "Honey", "h.png", "300", "1");
        // A reply with error 1 refuses the order.
        reply("submitOrder", "{\"error\":1,\"error_report\":\"Green Tea: only 0 in stock\"}");
        EcoCartCheckOutActivity activity = open();
        click(root(activity), "Confirm Order");
        waitForText(root(activity), "Something went wrong");
        // The rows on screen are still the cart's: a removal shows, and the last row stays.
        tap(activity, "Honey", R.id.eco_remove_single_cart);
        // Removing Honey leaves 180.
        waitForText(root(activity), "Total Price : 180৳");
        assertFalse(texts(activity.findViewById(R.id.eco_cart_recycler)).contains("Honey"));
        tap(activity, "Green Tea", R.id.eco_remove_single_cart);
        waitForToast("At least One amount of product have to order!");
        // Switching to HTTP 500 shows the status code in a toast, and the cart still holds its
        // last row.
        fail("submitOrder", 500);
        click(root(activity), "Confirm Order");
        waitForToast("Error: 500");
        assertEquals("3 Green Tea 180 1\n", cartRows());
        // A later try that the server takes is confirmed.
        reply("submitOrder", "{\"error\":0,\"error_report\":\"Order placed\"}");
        // The same screen can retry; once the server accepts, the confirmation dialog appears.
        click(root(activity), "Confirm Order");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && alert().isShowing());
    }

    @Test
    public void orderWithARefusedRowIsNotConfirmed() {
        login("0");
        addToCart("3", "Green Tea", "p.png", "180", "1");
        addToCart("9", "Honey", "h.png", "300", "1");
        // Green Tea's row is refused; Honey's is taken, and its reply comes last.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any other path, images included, gets a 404.
                if (!request.getPath().equals("/submitOrder")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Chooses the reply from the product_id in the row's form body.
                return request.getBody().readUtf8().contains("&product_id=3&")
                        ? new MockResponse().setBody("{\"error\":1,\"error_report\":\"Green Tea: only 0 in stock\"}")
                        : new MockResponse().setBody("{\"error\":0,\"error_report\":\"Order placed\"}").setBodyDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        EcoCartCheckOutActivity activity = open();
        click(root(activity), "Confirm Order");
        waitForText(root(activity), "Something went wrong");
        // One refused row is enough to withhold the confirmation, and the stored cart keeps both
        // rows even though one order was taken.
        assertEquals("3 Green Tea 180 1\n9 Honey 300 1\n", cartRows());
    }

    @Test
    public void cartListAdapterStoresTheQuantity() {
        addToCart("7", "Green Tea", "p.png", "120", "1");
        // The adapter writes to the stored row, so the model carries that row's real SQLite id.
        int rowId = cart().getAllEcoCartProduct().get(0).getSQLiteEcoCartId();
        CartProductListModel model = new Gson().fromJson("{\"row_id\":" + rowId + ",\"product_id\":\"7\",\"product_name\":"
                + "\"Green Tea\",\"product_brand\":\"Ispahani\",\"product_price\":\"120\",\"product_qty\":\"1\"}", CartProductListModel.class);
        List<String> events = new ArrayList<>();
        List<CartProductListModel> rows = new ArrayList<>(List.of(model));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new CartListAdapter(rows, context, new CartListAdapter.CartItemEventListener() {
            @Override
            public void onRemoveItemEvent(int rowID, String productName) {
                events.add("remove " + rowID + " " + productName);
            }

            @Override
            public void onQuantityItemEvent(CartProductListModel m, int pQty, int mQty) {
                events.add(pQty + " " + mQty);
            }
        }));
        layout(list);
        assertTrue(texts(list).contains("Product Id: 7\nProduct Name: Green Tea\nBrand: Ispahani\nPrice: 120.0 ৳\n"));

        // Plus raises the stored quantity to 2 and reports 2 and 0 to the listener.
        list.getChildAt(0).findViewById(R.id.btn_cartrow_Plus).performClick();
        assertEquals("7 Green Tea 120 2\n", cartRows());
        layout(list);
        assertTrue(texts(list).contains("Price: 240.0 ৳\n-\n2\n"));
        // The first minus reports 1 and 1. The second minus, at quantity 1, reports nothing and
        // leaves the stored row at 1.
        list.getChildAt(0).findViewById(R.id.btn_cartrow_Minus).performClick();
        layout(list);
        list.getChildAt(0).findViewById(R.id.btn_cartrow_Minus).performClick();
        assertEquals("7 Green Tea 120 1\n", cartRows());
        // The close icon reports the row id and the product name.
        list.getChildAt(0).findViewById(R.id.img_rowCartList_ProductRowClose).performClick();
        assertEquals(List.of("2 0", "1 1", "remove " + rowId + " Green Tea"), events);
    }

    @Test
    public void cartListRowShowsItsQuantity() {
        CartProductListModel model = new Gson().fromJson("{\"row_id\":1,\"product_id\":\"7\",\"product_name\":"
                + "\"Green Tea\",\"product_brand\":\"Ispahani\",\"product_price\":\"120\",\"product_qty\":\"3\"}", CartProductListModel.class);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // With a null listener, only binding is exercised: 3 × 120 shows as 360.0.
        list.setAdapter(new CartListAdapter(new ArrayList<>(List.of(model)), context, null));
        layout(list);
        assertTrue(texts(list).contains("Price: 360.0 ৳\n-\n3\n"));
    }

    /**
     * A RecyclerView creates its rows only after it is measured and laid out, so this gives it a
     * fixed 480 × 800 size without a window.
     */
    private static void layout(ViewGroup view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
