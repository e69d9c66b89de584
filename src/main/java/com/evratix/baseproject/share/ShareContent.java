/*
 * Plain mutable holder with getters and setters and no checks, so any field may be null.
 * UmengSharePolicyImpl only stores it and returns it through setShareContent and getShareContent;
 * it never reads these fields.
 */
package com.evratix.baseproject.share;

import android.graphics.Bitmap;

/**
 * What is shared: a title, a text, a link and a picture.
 */
public class ShareContent {

    private String title;
    private String content;
    private String url;
    private Bitmap bitmap;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
