package com.ixdelin.rst_world.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixdelin.rst_world.R;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

/**
 * Inflates fragment_rss_list and starts parsing a fixed feed every time the view is created.
 */
public class RssListFragment extends Fragment {




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rss_list, container, false);

        // Each view creation makes a new Parser and starts a new fetch.
        Parser parser = new Parser();
        parser.execute("http://www.androidcentral.com/feed");
        parser.onFinish(new Parser.OnTaskCompleted() {

            //what to do when the parsing is done
            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
            }
            //what to do in case of error
            @Override
            public void onError() {

            }
        });


        return view;
    }

}
