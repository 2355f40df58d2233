/*
 * Binds a list of GenInfoModelClass rows to incentive row layouts: each row gets its title, date
 * and name text, plus an image that Glide loads with a logo drawable shown while loading and on
 * error. When the last row in the list binds, the adapter calls the bottom-reached listener with
 * that position, so the owner can fetch more rows. The owner appends those rows to the same list
 * object and notifies the adapter. The listener is called with no null check, so it has to be set
 * before the last row can bind.
 */
package com.ixdelin.rst_world.activity.Incentive.Adapter;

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
import com.ixdelin.rst_world.activity.Incentive.ModelClass.GenInfoModelClass;

import java.util.List;

public class IncentiveAdapter extends RecyclerView.Adapter<IncentiveAdapter.IncentiveViewHolder> {
    Context context;
    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder always read the owner's
     * current rows.
     */
    List<GenInfoModelClass> genInfoModelClasses;
    private OnBottomReachedListener onBottomReachedListener;
    private String baseURL;
    public IncentiveAdapter(Context context, List<GenInfoModelClass> genInfoModelClasses, String baseURL) {
        this.context=context;
        this.genInfoModelClasses=genInfoModelClasses;
        this.baseURL=baseURL;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {

        this.onBottomReachedListener = onBottomReachedListener;
    }
    @Override
    public IncentiveAdapter.IncentiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_incentive_layout, parent, false);
        return new IncentiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IncentiveViewHolder holder, int position) {
        // With 10 rows, binding position 9 fires the listener. It fires again whenever that row is
        // rebound, for example after scrolling away and back, so the owner must filter repeat
        // calls.
        if (position == genInfoModelClasses.size()-1){
            onBottomReachedListener.onBottomReached(position);

        }

        GenInfoModelClass data=genInfoModelClasses.get(position);
        holder.title.setText(data.getTitle());
        holder.date.setText(data.getDate());
        holder.name.setText(data.getName());
        // The request is tied to the application context rather than the activity, and fitCenter
        // scales the image to fit the view without cropping.
        Glide.with(context.getApplicationContext()).load(data.getImage()).apply(new RequestOptions().error(R.drawable.bridge_app_main_logo).placeholder(R.drawable.bridge_app_main_logo).fitCenter()).into(holder.userimage);


    }


    @Override
    public int getItemCount() {
        return genInfoModelClasses.size();
    }





    /**
     * Looks up the row's views once when the row is inflated, so binding only sets values on them.
     */
    public class IncentiveViewHolder extends RecyclerView.ViewHolder {
        private TextView title,name,date;
        private ImageView userimage;
        public IncentiveViewHolder(View itemView) {
            super(itemView);

            title=(TextView)itemView.findViewById(R.id.tv_title);
            name=(TextView)itemView.findViewById(R.id.tv_row_MemberAdminList_Name);
            date=(TextView)itemView.findViewById(R.id.tv_row_MemberAdminList_Category);
            userimage=(ImageView) itemView.findViewById(R.id.img_row_MemberAdminList);


        }
        }

}
