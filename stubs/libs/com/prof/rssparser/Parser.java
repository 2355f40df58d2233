// Stand-in for the RSS parser library (com.prof.rssparser), not the real library:
// fetches the feed off the main thread, reads each <item>'s <title> and reports back on the main thread.
package com.prof.rssparser;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class Parser {

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> list);

        void onError();
    }

    private OnTaskCompleted onComplete;

    public void onFinish(OnTaskCompleted onComplete) {
        this.onComplete = onComplete;
    }

    public void execute(String url) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<Article> list = null;
            try {
                list = parse(url);
            } catch (Exception e) {
                // reported through onError below
            }
            ArrayList<Article> articles = list;
            mainHandler.post(() -> {
                if (onComplete == null) {
                    return;
                }
                if (articles != null) {
                    onComplete.onTaskCompleted(articles);
                } else {
                    onComplete.onError();
                }
            });
        }).start();
    }

    private static ArrayList<Article> parse(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            ArrayList<Article> list = new ArrayList<>();
            // The title of the item being read; null outside an item, so the channel's own title is passed over.
            String title = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getPrefix() == null && parser.getName().equals("item")) {
                    title = "";
                } else if (event == XmlPullParser.START_TAG && parser.getPrefix() == null && title != null && parser.getName().equals("title")) {
                    title = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getPrefix() == null && parser.getName().equals("item")) {
                    list.add(new Article(title));
                    title = null;
                }
            }
            return list;
        } finally {
            connection.disconnect();
        }
    }
}
