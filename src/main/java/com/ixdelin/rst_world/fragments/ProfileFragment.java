/*
 * Shows the signed-in user's profile: a company name and address, a picture and a list of profile
 * rows, all fetched from the server each time the fragment resumes. onCreateView finds the views
 * and wires the edit icon to ProfileEditActivity. onResume then calls loadProfileInfo, which shows
 * a blocking progress dialog, requests the profile for the session's user id at the session's base
 * URL, and fills the views from the reply. It also takes the rows whose SL is 2, 3 or 4 and passes
 * their details back to AppSessionManager, so the session copy follows the server.
 */
package com.ixdelin.rst_world.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.rst_world.Networks.ApiUtil.ApiUtils;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.activity.ProfileEditActivity;
import com.ixdelin.rst_world.adapter.ProfileInfoAdapter;
import com.ixdelin.rst_world.helpers.CheckInternetConnection;
import com.ixdelin.rst_world.model.ProfileListModel;
import com.ixdelin.rst_world.model.ProfileModel;
import com.ixdelin.rst_world.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {

    /**
     * Supplies the base URL and user id for every request, and receives the updated name, phone
     * and account type after a load.
     */
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    private ImageView profileImg;
    private RecyclerView profileRecycler;
    private ImageView editProfile;
    private TextView companyName;
    private TextView companyDetails;

    ProfileInfoAdapter profileInfoAdapter;
    private List<ProfileListModel> profileList = new ArrayList<>();
    /**
     * Set from the profile rows whose SL is 2, 3 or 4 and then written to the session. They keep
     * their values between loads, so a reply without such rows leaves the values from the last
     * load that had them, or null before any.
     */
    String store_fullname,store_phone,store_accounttype;
    private static String TAG="ProfileFragment:";

    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        // Created in onCreateView, which runs before onResume, so loadProfileInfo can rely on it
        // being set.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        profileImg = view.findViewById(R.id.profileImg);
        profileRecycler = view.findViewById(R.id.profileRecycler);
        editProfile = view.findViewById(R.id.editProfile);
        companyName = view.findViewById(R.id.companyName);
        companyDetails = view.findViewById(R.id.companyDetails);

        editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen is a separate activity. When it finishes, this fragment resumes
                // and onResume reloads the profile, so the edits show without further wiring.
                Intent intent = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so each return to this screen sends a new
        // request and shows a new dialog.
        loadProfileInfo();
    }

    private void loadProfileInfo() {
        // With no logged-in session nothing is requested, and the views keep their layout
        // defaults.
        if (appSessionManager.isLoggedIn()) {
            // The dialog cannot be cancelled by the user, so every callback path below must
            // dismiss it, unless the fragment has already left its activity: the reply is then
            // dropped, as that activity, and the dialog with it, is gone.
            final MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            // The base URL and the user id both come from the session map, and the API service is
            // obtained for that base URL on each call.
            ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                    .getProfileInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<ProfileModel>() {
                        @Override
                        public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                            if (!isAdded()) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // A 2xx reply can still carry an application error: a non-zero
                                // error code, with the message in the error report.
                                if (response.body().getError() == 0) {

                                    companyName.setText(response.body().getCompanyName());
                                    companyDetails.setText(response.body().getCompanyAddress());

                                    // The reply's image path is appended as is to the base URL.
                                    // While Glide loads it the app logo shows, and if the load
                                    // fails a default user icon shows instead.
                                    String imageLink = appSessionManager.getUserDetails().get("baseURL") + response.body().getImage();
                                    Glide.with(getActivity())
                                            .load(imageLink)
                                            .apply(new RequestOptions()
                                                    .error(R.drawable.ic_user_male)
                                                    .placeholder(R.drawable.bridge_app_main_logo)
                                                    .fitCenter())
                                            .into(profileImg);


                                    profileList = response.body().getProfiles();
                                    // A new adapter is built on each reply instead of updating the
                                    // old one, so the recycler always shows the rows from this
                                    // reply.
                                    profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
                                    profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                                    profileRecycler.setAdapter(profileInfoAdapter);


                                    // Only the first four rows are examined, and they are matched
                                    // by their SL value rather than by position. For example, rows
                                    // with SL 1, 2, 3, 4, 5 set name, phone and account type from
                                    // the second to fourth rows and ignore the fifth; the SL 1 row
                                    // is only logged. With fewer than three rows the loop is
                                    // skipped.
                                    if(profileList.size()>=3){
                                        for (int slqty=0;slqty<4 && slqty<profileList.size();slqty++){
                                            if(profileList.get(slqty).getSL().equals("1")){
                                                Log.d(TAG, "SLOneUser: "+profileList.get(slqty).getDetails());
                                            }
                                            else if (profileList.get(slqty).getSL().equals("2")){
                                                store_fullname=profileList.get(slqty).getDetails();
                                            }
                                            else if(profileList.get(slqty).getSL().equals("3")){
                                                Log.d(TAG, "SLThreePhone: "+profileList.get(slqty).getDetails());
                                                store_phone=profileList.get(slqty).getDetails();
                                            }
                                            else if(profileList.get(slqty).getSL().equals("4")){
                                                Log.d(TAG, "SLFourAcctType: "+profileList.get(slqty).getDetails());
                                                store_accounttype=profileList.get(slqty).getDetails();
                                            }
                                        }
                                    }
                                    else {
                                        Log.d(TAG, "User list size: "+profileList.size());
                                    }

                                    // Called on every reply whose error code is 0, even when the
                                    // loop was skipped, so the session receives whatever the three
                                    // fields hold at this point.
                                    appSessionManager.storeUpdateprofile(store_fullname,store_phone,store_accounttype);


                                } else {
                                    Toast.makeText(getContext(), ""+response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                                }

                                Log.e("SERVICE ", "Token send successfull");
                            } else {
                                Log.e("FCM_SERVICE", response.code() + ". token send fail");
                                // Retrofit leaves the body null on a non-2xx reply, so this toast
                                // normally shows the HTTP status code.
                                Toast.makeText(getContext(), ""+(response.body() != null ? response.body().getErrorReport() : response.code()), Toast.LENGTH_SHORT).show();
                            }
                            materialDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ProfileModel> call, Throwable t) {
                            if (!isAdded()) {
                                return;
                            }
                            materialDialog.dismiss();
                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                            Log.e("FCM_SERVICE ", "token send fail");

                        }
                    });
        }
    }


}
