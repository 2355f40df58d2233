/*
 * Runs the user search screen by name, then follows a found user to their details screen and on to
 * a compose-mail screen addressed to them. Server refusals and HTTP failures each show a toast.
 */
package com.ixdelin.rst_world.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;

import com.ixdelin.rst_world.R;

import org.junit.Test;

public class SearchTest extends ReportTestBase {

    /** Searches users by name. */
    private SearchActivity search(String query) {
        // Selecting spinner item 2 before the query is submitted makes the request send
        // category=Name.
        SearchActivity activity = build(new Intent(context, SearchActivity.class));
        ((Spinner) activity.findViewById(R.id.search_catagory_spinner)).setSelection(2);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(query, true);
        return activity;
    }

    @Test
    public void searchListsUsersAndOpensTheirDetailsAndMail() {
        login("0");
        reply("searchUser", "{\"error\":0,\"list\":[{\"id\":\"1002\",\"name\":\"Karim Hasan\",\"image\":\"u.png\","
                + "\"user\":\"karim\",\"rank\":\"Silver\",\"mobile\":\"01811000002\"}]}");
        SearchActivity activity = search("kar");
        assertEquals("userid=101&category=Name&query=kar", sent("searchUser"));
        // A result row shows the name, then the id and mobile on one line, and click walks up from
        // that text to the row that holds the listener.
        click(root(activity), "Karim Hasan\nID: 1002  Mobile: 01811000002");

        Intent open = next(activity);
        // The PNAME extra tells the details screen which screen opened it.
        assertEquals("SearchActivity", open.getStringExtra("PNAME"));
        SearchDetailsActivity details = build(open);
        assertTrue(texts(root(details)).contains("ID: 1002\nUser: karim\nName: Karim Hasan\nRank: Silver\nMobile: 01811000002"));
        // The floating button opens mail composing for the shown user.
        details.findViewById(R.id.fab).performClick();
        ComposeMailActivity mail = build(next(details));
        assertEquals("Compose Mail", mail.getSupportActionBar().getTitle());
        assertTrue(texts(root(mail)).contains("To: Karim Hasan (ID: 1002)"));
    }

    @Test
    public void searchErrorsShowTheirReport() {
        login("0");
        reply("searchUser", "{\"error\":1,\"error_report\":\"Missing query\"}");
        search("x");
        waitForToast("Missing query");
        fail("searchUser", 500);
        search("x");
        waitForToast("Error!");
    }
}
