/*
 * Holds two lists for videos: thumbnail URLs and file names. Both are stored as the same list
 * references passed to the constructor or setters. Nothing here keeps the two lists the same
 * length or aligned.
 */
package com.renvenix.golo3.business.logic.trip;

import java.util.List;

/**
 * 视频
 */
public class TfVideos {
    private List<String> thumb_url;
    private List<String> filenames;

    public TfVideos() {
    }

    public TfVideos(List<String> thumbUrl, List<String> filenames) {
        this.thumb_url = thumbUrl;
        this.filenames = filenames;
    }

    public List<String> getThumbUrl() {
        return thumb_url;
    }

    public void setThumbUrl(List<String> thumbUrl) {
        this.thumb_url = thumbUrl;
    }

    public List<String> getFilenames() {
        return filenames;
    }

    public void setFilenames(List<String> filenames) {
        this.filenames = filenames;
    }

    @Override
    public String toString() {
        return "TfVideos{" +
                "thumbUrl=" + thumb_url +
                ", filenames=" + filenames +
                '}';
    }
}
