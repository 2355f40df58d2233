package com.ixdelin.rst_world.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ixdelin.rst_world.R;
import com.ixdelin.rst_world.store.AppSessionManager;
import com.prof.rssparser.Article;
import com.prof.rssparser.Parser;

import java.util.ArrayList;

/**
 * Inflates fragment_rss_list and starts parsing the feed at the session's base URL plus "feed"
 * every time the view is created; the articles' titles fill the list.
 */
public class RssListFragment extends Fragment {




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rss_list, container, false);
        final ListView listView = view.findViewById(R.id.lv_rssList);

        // Each view creation makes a new Parser and starts a new fetch.
        Parser parser = new Parser();
        parser.execute(new AppSessionManager(getActivity()).getUserDetails().get("baseURL") + "feed");
        parser.onFinish(new Parser.OnTaskCompleted() {

            //what to do when the parsing is done
            @Override
            public void onTaskCompleted(ArrayList<Article> list) {
                ArrayList<String> titles = new ArrayList<>();
                for (Article article : list) {
                    titles.add(article.getTitle());
                }
                listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
            }
            //what to do in case of error
            @Override
            public void onError() {
                Toast.makeText(getActivity(), "Internet Problem!", Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

}
