/*
 * Shows one special notice in a centered window sized to 92% of the screen. The notice arrives in
 * the intent as a serialized SpecialNoticeModel under "noticeData". onCreate binds the views and
 * calls setInfo, which fills the title, HTML detail and date, then picks media by notice type: an
 * image loaded from the session's base URL, the YouTube player, or a poll. For a poll,
 * loadPollsData reads the newest Firestore poll and showPollData builds one row per option. A row
 * tap raises that option's count locally and in Firestore through updatePollFirestore, and
 * pollMap, pollDocumentId and totalVote carry the shown poll between these steps.
 */
package com.ixdelin.rst_world.activity.SpecialNotice;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.ixdelin.rst_world.Networks.Model.SpecialNoticeModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.store.AppSessionManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class NoticePopupActivity extends AppCompatActivity {

    private static final String TAG = "NoticePopupActivity";
    private ImageView popUpClose, noticeImage;
    private TextView noticeTitle, noticeDetails, noticeDate;
    private YouTubePlayerView youTubePlayerView;
    private LinearLayout layoutPolls;
    private AppSessionManager appSessionManager;
    private SpecialNoticeModel specialNoticeModel;
    /**
     * The poll document as last read; its "options" map is changed in place when a vote is cast
     * and put back if the write fails.
     */
    private Map<String, Object> pollMap;
    /**
     * Id of the poll on screen; set in loadPollsData before any row can take a vote, and used as
     * the document to update.
     */
    private String pollDocumentId;
    /**
     * Sum of all option counts, recomputed on each showPollData call and used as the divisor for
     * every row's percentage.
     */
    private long totalVote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_popup);
        appSessionManager = new AppSessionManager(this);

        layoutPolls = findViewById(R.id.layout_polls);
        popUpClose = findViewById(R.id.popUpClose);
        noticeTitle = findViewById(R.id.noticeTitle);
        noticeDetails = findViewById(R.id.noticeDetails);
        noticeDate = findViewById(R.id.noticeDate);
        youTubePlayerView = findViewById(R.id.youtube_player_notice);
        noticeImage = findViewById(R.id.noticeImage);
        specialNoticeModel = (SpecialNoticeModel) getIntent().getSerializableExtra("noticeData");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The popup takes 92% of each screen dimension, e.g. 1080x1920 pixels gives a 993x1766
        // window, the int cast dropping the fraction.
        getWindow().setLayout((int) (width * .92), (int) (height * .92));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.x = 0;
        // Placed at the center, then offset by 20 pixels on the vertical axis.
        params.y = -20;
        getWindow().setAttributes(params);
        // setInfo reads specialNoticeModel and the bound views, so it runs only after both are
        // set.
        setInfo();
    }

    /**
     * The notice type selects the media: 1 loads an image, 2 shows the YouTube player, 3 fetches a
     * poll, and any other value hides the image.
     */
    private void setInfo() {
        noticeTitle.setText(specialNoticeModel.getNoticeTitle());
        // The Html.fromHtml overload that takes flags exists only from API 24, so older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            noticeDetails.setText(Html.fromHtml(specialNoticeModel.getNoticeDetail(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            noticeDetails.setText(Html.fromHtml(specialNoticeModel.getNoticeDetail()));
        }
        noticeDate.setText(specialNoticeModel.getNoticeDate());
        if (specialNoticeModel.getNoticeType() == 1) {
            noticeImage.setVisibility(View.VISIBLE);
            // The stored image path is appended to the base URL kept in the session; the app logo
            // shows while loading and if loading fails.
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL") + specialNoticeModel.getNoticeImage()).
                    apply(new RequestOptions()
                            .placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo)).
                    into(noticeImage);
        } else if (specialNoticeModel.getNoticeType() == 2) {
            youTubePlayerView.setVisibility(View.VISIBLE);
            noticeImage.setVisibility(View.GONE);
        } else if (specialNoticeModel.getNoticeType() == 3) {
            loadPollsData();
        } else {
            noticeImage.setVisibility(View.GONE);
        }
    }


    /**
     * Has the click-handler signature taking a View, and only finishes the activity.
     */
    public void closePopup(View view) {
        finish();
    }

    private void loadPollsData() {
        youTubePlayerView.setVisibility(View.GONE);
        noticeImage.setVisibility(View.GONE);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Sorting by date descending with a limit of one fetches just the newest poll.
        db.collection("Polls")
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // With the limit of one this loop runs at most once; the id is kept even
                        // for an empty document, but only a document with data gets drawn.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            pollDocumentId = document.getId();
                            Map<String, Object> mapData = document.getData();
                            if (!mapData.isEmpty()) {
                                showPollData(mapData, false);
                                return;
                            }
                        }
                    } else {
                        Log.d(TAG, "Error getting documents: ", task.getException());
                    }
                });

    }

    /**
     * Rebuilds the poll area from mapData: "text" replaces the notice details and "options" maps
     * option keys to vote counts. With isVoted false the rows take votes; with true they show
     * results and have no tap handler.
     */
    private void showPollData(Map<String, Object> mapData, boolean isVoted) {
        pollMap = mapData;

        if (mapData.containsKey("text")) {
            noticeDetails.setText(mapData.get("text").toString());
        }
        if (mapData.containsKey("options")) {
            layoutPolls.setVisibility(View.VISIBLE);
            Map<String, Object> optionsMap = (Map<String, Object>) mapData.get("options");
            Log.d(TAG, "showPollData: " + optionsMap);
            // Old rows are removed so the redraw after voting does not add a second set of
            // options.
            if (layoutPolls.getChildCount() > 0) {
                layoutPolls.removeAllViews();
            }
            // The total is taken before any row is drawn so every row divides by the same figure.
            totalVote = getTotalVote(optionsMap);
            // A TreeMap orders the options by key as strings, so "10_x" comes before "2_x".
            Map<String, Object> sortedOptions = new TreeMap<>(optionsMap);
            Iterator<Map.Entry<String, Object>> iterator = sortedOptions.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                layoutPolls.addView(getOptionView(entry.getKey(), entry.getValue(), isVoted));
            }
        }
    }

    /**
     * Builds one poll row. A key of the form prefix_name shows only the text after the first
     * underscore, e.g. "1_Yes" shows "Yes"; a key with no underscore, or starting with one, shows
     * in full.
     */
    private View getOptionView(String key, Object value, boolean isVoted) {
        Log.d(TAG, "getOptionView: key " + key + ",  value " + value);
        View view = LayoutInflater.from(this).inflate(R.layout.row_poll_item, null, false);
        TextView textView = view.findViewById(R.id.text);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        TextView textCount = view.findViewById(R.id.text_count);
        textCount.setVisibility(View.GONE);

        String name;
        int index = key.indexOf("_");
        if (index > 0) {
            name = key.substring(index + 1);
        } else {
            name = key;
        }
        textView.setText(name);

        // check if user already voted or not
        if (!isVoted) {
            // A tap raises this option's count in pollMap before the write, so the redraw after
            // success already includes the vote; a count that does not parse as an int counts as
            // 0, and the old count is passed on for rollback.
            view.setOnClickListener(v -> {
                Map<String, Object> options = (Map<String, Object>) pollMap.get("options");
                int count = 0;
                try {
                    count = Integer.parseInt(options.get(key).toString());
                } catch (Exception ignored) {
                }
                options.put(key, (count + 1));
                pollMap.put("options", options);
                updatePollFirestore(key, count);
            });
        } else {
            // Results mode: the bar shows this option's share of totalVote, and the raw count
            // appears only when that share truncates to more than zero.
            int percentage = calculatePercentage(value, totalVote);
            progressBar.setProgress(percentage);
            if (percentage > 0) {
                textCount.setText("(" + value.toString() + ")");
                textCount.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Shows a progress dialog the user cannot cancel while the increment is written, and dismisses
     * it on either outcome.
     */
    private void updatePollFirestore(String key, int count) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        FirebaseFirestore.getInstance().collection("Polls")
                .document(pollDocumentId)
                // Only this option's count goes up by one, so votes stored by others since the
                // poll was read stay.
                .update("options." + key, FieldValue.increment(1))
                .addOnCompleteListener(task -> {
                    materialDialog.dismiss();
                    if (task.isSuccessful()) {
                        Toast.makeText(this, "Poll submitted successful!", Toast.LENGTH_SHORT).show();
                        // Redrawn in results mode from pollMap, which already holds the local
                        // increment; the new rows no longer take taps.
                        showPollData(pollMap, true);
                    } else {
                        // The vote was not stored, so the option keeps the count it was read with.
                        ((Map<String, Object>) pollMap.get("options")).put(key, count);
                        Toast.makeText(this, "Poll submit failed!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The total is a double, so the division runs in floating point and is then truncated: 3 votes
     * of 8 gives 37.5, shown as 37. A value that does not parse as an int gives 0.
     */
    public int calculatePercentage(Object obtained, double total) {
        int count = 0;
        try {
            count = Integer.parseInt(obtained.toString());
        } catch (Exception ignored) {
            return 0;
        }
        return (int) (count * 100 / total);
    }


    /**
     * Adds every option value that parses as a long; values that fail to parse add nothing, and a
     * null or empty map gives 0.
     */
    private long getTotalVote(Map<String, Object> optionsMap) {
        long voteCount = 0;
        if (optionsMap != null && !optionsMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : optionsMap.entrySet()) {
                try {
                    voteCount += Long.parseLong(entry.getValue().toString());
                } catch (Exception ignored) {
                }
            }
        }
        return voteCount;
    }

}
