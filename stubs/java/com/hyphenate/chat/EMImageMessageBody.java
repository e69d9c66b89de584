package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for the Hyphenate chat SDK's image body (the SDK can't be had here): a local image
 * file with its size; it has no remote copy, as nothing is uploaded without the chat server
 * (so whether the original would be sent is not kept).
 */
public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int width;
    private final int height;

    public EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        this.localUrl = imageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** The uploaded copy's address: none without the chat server. */
    public String getRemoteUrl() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
