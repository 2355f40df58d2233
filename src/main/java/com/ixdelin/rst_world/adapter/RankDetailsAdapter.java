/*
 * Lists the members of one rank with name, user and photo, and pages like the purchase list:
 * binding the last row calls the OnBottomReachedListener so that more members can be appended to
 * the same list. The listener has to be set before the first bind, because it is called without a
 * null check.
 */
package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixdelin.rst_world.CallBack.OnBottomReachedListener;
import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.model.RankDetailsListModel;

import java.util.List;

/**
 * Members of one rank. baseURL is prefixed to each image path by plain concatenation.
 */
public class RankDetailsAdapter extends RecyclerView.Adapter<RankDetailsAdapter.RankDetailsViewHolder> {
    private String baseURL;
    private List<RankDetailsListModel> rankDetailsList;
    private Context context;
    private OnBottomReachedListener onBottomReachedListener;

    public RankDetailsAdapter(String baseURL, List<RankDetailsListModel> rankDetailsList, Context context) {
        this.baseURL = baseURL;
        this.rankDetailsList = rankDetailsList;
        this.context = context;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public RankDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rank_details, parent, false);
        return new RankDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankDetailsViewHolder holder, int position) {
        // With 10 members the call happens when position 9 is bound, and again whenever that row
        // is rebound by scrolling back.
        if (position == rankDetailsList.size() - 1) {
            onBottomReachedListener.onBottomReached(position);
        }

        RankDetailsListModel data = rankDetailsList.get(position);
        holder.name.setText(data.getName());
        holder.user.setText(data.getUser());
        // Glide takes the application context, so the request is not tied to the activity; the app
        // logo shows while loading and on failure, and a null image path becomes the text null
        // appended to baseURL.
        Glide.with(context.getApplicationContext()).load(baseURL + data.getImage()).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return rankDetailsList.size();
    }

    /**
     * Finds the two text views and the image view once per inflated row.
     */
    public class RankDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView name, user;
        private ImageView userImage;

        public RankDetailsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_rowRankDetails_Name);
            user = itemView.findViewById(R.id.tv_rowRankDetails_User);
            userImage = itemView.findViewById(R.id.img_rowRankDetails);
        }
    }
}
