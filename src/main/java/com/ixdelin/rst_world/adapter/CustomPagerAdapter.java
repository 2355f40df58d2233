package com.ixdelin.rst_world.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixdelin.rst_world.R;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageList;
    private int currentPosition = 0;

    public CustomPagerAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // Reports an endless page count so the slider never reaches an end and the images cycle;
        // with no image there is no page.
        return imageList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page shows the image at its own position, wrapped to the list, so a page made
        // again shows the same image. With 3 images, pages 0,1,2,3,4,… load 0,1,2,0,1,…
        currentPosition = position % imageList.size();
        View view = LayoutInflater.from(context).inflate(R.layout.swip_layout, container, false);
        ImageView imageView = view.findViewById(R.id.slider_image);
        Glide.with(context).load(imageList.get(currentPosition)).placeholder(R.drawable.placeholder).into(imageView);
        container.addView(view);
        return view;
    }




    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of swip_layout to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }
}
