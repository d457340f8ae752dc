package com.midero.phucxuyen.apihelper.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Reply of news: the news shown when the app starts.
 */
public final class NewsResponse {
    @SerializedName("news")
    @Expose
    @Nullable
    private ArrayList<News> news;

    @Nullable
    public final ArrayList<News> getNews() {
        return this.news;
    }

    /**
     * A news item; detailLink is the page that tells it.
     */
    public static final class News {
        @SerializedName("title")
        @Expose
        @Nullable
        private String title;
        @SerializedName("detail_link")
        @Expose
        @Nullable
        private String detailLink;

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        @Nullable
        public final String getDetailLink() {
            return this.detailLink;
        }
    }
}
