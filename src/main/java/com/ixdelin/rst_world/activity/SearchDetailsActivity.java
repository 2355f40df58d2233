/*
 * Shows one user's details and opens a mail composer addressed to them. The PNAME extra names the
 * launching screen and picks the data source: a parceled search result from SearchActivity, or
 * separate id, name and mobile extras from MainActivity. onCreate binds the views and reads the
 * extras, then bindView fills the screen. The floating button's click builds the compose request
 * from the same source. Toolbar home and the back key both finish the activity.
 */
package com.ixdelin.rst_world.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixdelin.rst_world.Networks.Model.SearchDataModel;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.store.AppSessionManager;

import org.parceler.Parcels;

public class SearchDetailsActivity extends AppCompatActivity implements View.OnClickListener{


    AppSessionManager appSessionManager;
    /**
     * Set only when PNAME is SearchActivity; it stays null otherwise.
     */
    SearchDataModel searchResult;

    /**
     * Replaced by the PNAME extra in onCreate, and every later branch compares against it.
     */
    String activityName = "";
    private String userIDNumber = "";
    private String userName = "";
    private String userPhoneNumber = "";

    @BindView(R.id.search_result_image)
    ImageView userImage_iv;
    @BindView(R.id.search_details_userID) TextView textViewUserId;
    @BindView(R.id.search_details_user) TextView textViewUser;
    @BindView(R.id.search_details_userName) TextView textViewUserName;
    @BindView(R.id.search_details_Rank) TextView textViewRank;
    @BindView(R.id.search_details_MobileNumber) TextView textViewMobileNumber;
    @BindView(R.id.fab) FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_details);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_searchDetails);
        toolbar.setTitle("User Details");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Views are bound here, after setContentView, and must be bound before the click listener
        // and bindView touch them.
        ButterKnife.bind(this);
        appSessionManager = new AppSessionManager(SearchDetailsActivity.this);

        // PNAME must be present, since equals is called on it. Any value other than the two names
        // leaves the result null and the three strings empty, so bindView sets nothing.
        activityName = getIntent().getStringExtra("PNAME");
        if(activityName.equals("SearchActivity")) {
            // The extra holds a Parceler-wrapped SearchDataModel, which is unwrapped back into the
            // model.
            searchResult = Parcels.unwrap(getIntent().getParcelableExtra("search_result"));
        }
        else if(activityName.equals("MainActivity")) {
            userIDNumber = getIntent().getStringExtra("UID");
            userName = getIntent().getStringExtra("UNAME");
            userPhoneNumber = getIntent().getStringExtra("UMOBILE");
        }

        fab.setOnClickListener(this);
        bindView();
    }

    @Override
    public void onClick(View v) {
        // ACTIONIDENTY is always search_result. RECEIVERID and SENDERNAME both come from the
        // displayed user: its id and its name. With an unknown PNAME, the bundle carries only
        // ACTIONIDENTY.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIONIDENTY","search_result");

        if(activityName.equals("SearchActivity")) {
            bundle.putString("RECEIVERID", searchResult.getId());
            bundle.putString("SENDERNAME", searchResult.getName());
        }
        else if (activityName.equals("MainActivity")) {
            bundle.putString("RECEIVERID", userIDNumber);
            bundle.putString("SENDERNAME", userName);
        }
        Intent intent = new Intent(this, ComposeMailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    void bindView(){
        if(activityName.equals("SearchActivity")) {
            // The search result's image path is appended directly to the session base URL, so a
            // base ending in a slash plus a path such as photo.jpg forms the full image address.
            String imageLink = appSessionManager.getUserDetails().get("baseURL")+
                    searchResult.getImage();

            // The app logo shows while loading and replaces the image if the load fails.
            Glide.with(this).load(imageLink)
                    .apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo)).into(userImage_iv);
            textViewUserId.setText("ID: "+searchResult.getId());
            textViewUser.setText("User: "+searchResult.getUser());
            textViewUserName.setText("Name: "+searchResult.getName());
            textViewRank.setText("Rank: "+searchResult.getRank());
            textViewMobileNumber.setText("Mobile: "+searchResult.getMobile());
        }
        else if (activityName.equals("MainActivity")) {
            // No image path is passed for this source, so only the base URL itself is requested.
            String imageLink = appSessionManager.getUserDetails().get("baseURL");
            Glide.with(this).load(imageLink)
                    .apply(new RequestOptions().placeholder(R.drawable.bridge_app_main_logo)
                            .error(R.drawable.bridge_app_main_logo)).into(userImage_iv);
            textViewUserId.setText("ID: "+userIDNumber);
            textViewUserName.setText("Name: "+userName);
            textViewMobileNumber.setText("Mobile: "+userPhoneNumber);

            // User and rank have no source in this case, so they are hidden rather than left
            // blank.
            textViewUser.setVisibility(View.GONE);
            textViewRank.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always finishes. Any other key returns false without calling the superclass, so it is
     * reported as unhandled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return false;
    }
}
