// Stand-in for the RSS parser library (com.prof.rssparser), not the real library: one feed item.
package com.prof.rssparser;

public class Article {

    private final String title;

    Article(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
