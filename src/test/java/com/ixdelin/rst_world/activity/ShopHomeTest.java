/*
 * Builds the shop home screen against replies for its four requests (slides, products, categories
 * and category product groups) and checks that each section fills and the loader dialog closes.
 * The slide pager is checked for side-page scaling, for each page keeping its Glide image after
 * pages are destroyed and made again, for the active dot following the current page, and for its
 * timed page turns stopping once the screen is destroyed. Empty and failed slide replies leave no
 * page or dot, and errors show as a Snackbar or a toast.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.SingleRequest;
import com.ixdelin.rst_world.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShopHomeTest extends ShopTestBase {

    @Test
    public void homeFillsFromTheServer() {
        // A product already in the local cart makes the cart badge read 1 once the home is up.
        addToCart("3", "Rice", "r.png", "550", "1");
        reply("getSlideList", "{\"error\":0,\"list\":[{\"image\":\"s1.png\"},{\"image\":\"s2.png\"}]}");
        reply("getHomeProducts", "{\"error\":0,\"list\":[{\"id\":\"7\",\"title\":\"Green Tea\",\"price\":\"120\",\"image\":\"p.png\"}]}");
        reply("getHomeCategories", "{\"error\":0,\"list\":[{\"category\":\"Grocery\",\"image\":\"c.png\"}]}");
        reply("getHomeCategoryProducts", "{\"error\":0,\"list\":[{\"SL\":\"1\",\"Category\":\"Fresh Picks\",\"Product\":"
                + "[{\"ID\":\"9\",\"Name\":\"Honey\",\"Price\":\"300\",\"RegularPrice\":\"\",\"Image\":\"h.png\"}]}]}");
        // Only create() runs at first, so the loader can be checked before the requests finish.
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
        // There is one dot per slide, so two slides give two dots.
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildCount() == 2);
        // The slide list is fetched once, even though the screen went through start and resume.
        assertEquals(1, count("getSlideList"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", ((TextView) activity.findViewById(R.id.eco_product_cart_count)).getText().toString());
        // The page beside the shown one is zoomed out.
        ViewPager slider = activity.findViewById(R.id.slider_view_pager);
        waitUntil(() -> slider.getChildCount() == 2);
        // The shown page keeps full size, and its neighbour is scaled to 0.85 at half opacity.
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
        // 4 s is more than one 3.5 s turn, so an unchanged page means the timer stopped.
        assertEquals(page, slider.getCurrentItem());
    }

    @Test
    public void slidePagesKeepTheirImagesAndDots() throws ReflectiveOperationException {
        reply("getSlideList", "{\"error\":0,\"list\":[{\"image\":\"s0.png\"},{\"image\":\"s1.png\"},{\"image\":\"s2.png\"}]}");
        EcommerceShoppingActivity activity = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        ViewPager slider = activity.findViewById(R.id.slider_view_pager);
        // With ViewPager's default of one off-screen page, only pages 0 and 1 exist at first.
        waitUntil(() -> slider.getChildCount() == 2);
        // Forward, forward, back: page 0 is destroyed and made again.
        slider.setCurrentItem(1, false);
        slider.setCurrentItem(2, false);
        slider.setCurrentItem(1, false);
        waitUntil(() -> !slider.isLayoutRequested());
        // Reads the private model field of each page's Glide request to see which image it loads.
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            Object request = page.findViewById(R.id.slider_image).getTag(R.id.glide_custom_view_target_tag);
            // A page's index is its left edge divided by its width; for example, a page at left 2
            // × width is index 2 and must load s2.png, and % 3 folds indexes onto the three
            // slides.
            assertTrue(model.get(request).toString().endsWith("s" + page.getLeft() / page.getWidth() % 3 + ".png"));
        }
        // The current item mod 3 picks the dot, and that dot must carry the active drawable.
        ImageView dot = (ImageView) ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildAt(slider.getCurrentItem() % 3);
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.slider_active_dot).getConstantState(), dot.getDrawable().getConstantState());
    }

    @Test
    public void emptySlideListShowsNoPage() {
        reply("getSlideList", "{\"error\":0,\"list\":[]}");
        EcommerceShoppingActivity activity = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        ViewPager slider = activity.findViewById(R.id.slider_view_pager);
        waitUntil(() -> slider.getAdapter() != null && !slider.isLayoutRequested());
        // An empty list still gets an adapter, but no page view is made.
        assertEquals(0, slider.getChildCount());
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
        // The slide refusal shows in a Snackbar, while the category products' HTTP failure is
        // toasted.
        waitForToast("Error: 500");
        // A refused slide list builds no dots.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.dot_detector)).getChildCount());
    }
}
