/*
 * Opens the notice popup for each notice type and checks what it shows. open() parses a notice
 * from JSON and starts NoticePopupActivity with it as the "noticeData" extra. Type 1 shows the
 * image and hides the video player, and type 2 does the reverse. Type 3 shows the poll read from
 * Firestore's Polls collection and records a tap as a vote. The poll test seeds Firestore before
 * opening the popup, so the popup reads those documents.
 */
package com.ixdelin.rst_world.activity.SpecialNotice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.gson.Gson;
import com.ixdelin.rst_world.AppTestBase;
import com.ixdelin.rst_world.Networks.Model.SpecialNoticeModel;
import com.ixdelin.rst_world.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

public class NoticePopupTest extends AppTestBase {

    private NoticePopupActivity open(int type) {
        // notice_detail holds HTML, and the first test expects it shown as the plain text "Office
        // closed".
        SpecialNoticeModel notice = new Gson().fromJson("{\"error\":0,\"notice_title\":\"Eid holiday\",\"notice_detail\":\"<p>Office <b>closed</b></p>\","
                + "\"notice_date\":\"2021-04-05\",\"notice_type\":" + type + ",\"notice_image\":\"uploads/eid.png\"}", SpecialNoticeModel.class);
        Intent intent = new Intent(context, NoticePopupActivity.class).putExtra("noticeData", notice);
        // setup() runs create, start and resume, so the views are filled before any assertion
        // reads them.
        return Robolectric.buildActivity(NoticePopupActivity.class, intent).setup().get();
    }

    /**
     * The options alternate key and count: ("1_Friday", 2L, "2_Saturday", 1L) gives {1_Friday=2,
     * 2_Saturday=1}. An odd number of options throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> poll(String date, String text, Object... options) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> choices = new HashMap<>();
        for (int i = 0; i < options.length; i += 2) {
            choices.put((String) options[i], options[i + 1]);
        }
        map.put("date", date);
        map.put("text", text);
        map.put("options", choices);
        return map;
    }

    @Test
    public void imageAndVideoNoticesShowTheirViews() {
        NoticePopupActivity activity = open(1);
        // trim drops the line breaks that rendering the <p> paragraph adds around the detail text.
        assertEquals("Eid holiday|Office closed|2021-04-05", ((TextView) activity.findViewById(R.id.noticeTitle)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.noticeDetails)).getText().toString().trim() + "|" + ((TextView) activity.findViewById(R.id.noticeDate)).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noticeImage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.youtube_player_notice).getVisibility());

        activity = open(2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtube_player_notice).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.noticeImage).getVisibility());
        // The close button must finish the activity.
        activity.findViewById(R.id.popUpClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pollNoticeStoresAVoteAndShowsTheCounts() {
        // Two polls are seeded. The popup must show the one with the later date, 2099-05-01 over
        // 2021-01-01, so only "Best day?" appears.
        FirebaseFirestore.getInstance().collection("Polls").document("old").set(poll("2021-01-01", "Old poll", "1_Yes", 5L));
        FirebaseFirestore.getInstance().collection("Polls").document("newest").set(poll("2099-05-01", "Best day?", "1_Friday", 2L, "2_Saturday", 1L));
        NoticePopupActivity activity = open(3);
        View root = activity.getWindow().getDecorView();
        waitForText(root, "Best day?");
        LinearLayout polls = activity.findViewById(R.id.layout_polls);
        assertEquals(View.VISIBLE, polls.getVisibility());
        // Before the vote, each option shows only its label, without the "1_" or "2_" key prefix
        // and without a count.
        assertEquals("Friday\nSaturday\n", texts(polls));

        // Another member votes Saturday after this poll was read; both votes are kept.
        FirebaseFirestore.getInstance().collection("Polls").document("newest").set(poll("2099-05-01", "Best day?", "1_Friday", 2L, "2_Saturday", 2L));
        // Taps the first row, which votes Friday.
        polls.getChildAt(0).performClick();
        waitForToast("Poll submitted successful!");
        waitForText(polls, "(3)");
        // Friday shows 2 + 1 = 3 after this vote. Saturday still shows the 1 read before the other
        // member's vote. The check at the end expects the stored counts to be 3 and 2, so the vote
        // must be added to the stored document rather than written back from the stale counts.
        assertEquals("Friday\n(3)\nSaturday\n(1)\n", texts(polls));
        QueryDocumentSnapshot stored = FirebaseFirestore.getInstance().collection("Polls")
                .orderBy("date", Query.Direction.DESCENDING).limit(1).get().getResult().iterator().next();
        Map<?, ?> options = (Map<?, ?>) stored.getData().get("options");
        assertEquals("newest 3 2", stored.getId() + " " + options.get("1_Friday") + " " + options.get("2_Saturday"));
    }
}
