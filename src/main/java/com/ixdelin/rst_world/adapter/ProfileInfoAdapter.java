/*
 * Shows profile fields as rows, putting each ProfileListModel's title in one text view and its
 * details in the other. The caller's list is held by reference, so changes to it appear only after
 * the caller notifies the adapter.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.ProfileListModel;

import java.util.List;

/**
 * Profile rows, each a title and its value.
 */
public class ProfileInfoAdapter extends RecyclerView.Adapter<ProfileInfoAdapter.ProfileInfoViewHolder> {
    private Context context;
    private List<ProfileListModel> profileList;

    public ProfileInfoAdapter(Context context, List<ProfileListModel> profileList) {
        this.context = context;
        this.profileList = profileList;
    }

    @NonNull
    @Override
    public ProfileInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, and does
        // not attach to the parent because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_profile_info, parent, false);
        return new ProfileInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileInfoViewHolder holder, int position) {
        ProfileListModel profileModel = profileList.get(position);
        holder.profileTitle.setText(profileModel.getTitle());
        holder.profileDetails.setText(profileModel.getDetails());
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    /**
     * Holds the two text views, found once per row.
     */
    public class ProfileInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView profileTitle, profileDetails;

        public ProfileInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            profileTitle = itemView.findViewById(R.id.tv_rowProfileInfo_Title);
            profileDetails = itemView.findViewById(R.id.tv_rowProfileInfo_Details);
        }
    }
}
