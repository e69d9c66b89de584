package com.hyphenate.chat;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Stand-in for the Hyphenate chat SDK's image body (the SDK can't be had here): a local image
 * file with its size when sent from here; received, the image's address and size as the sender
 * gave them (nothing is uploaded without the chat server's file store, so it is the sender's
 * file). Whether the original would be sent is not kept.
 */
public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;
    private final String remoteUrl;
    private final int width;
    private final int height;

    public EMImageMessageBody(File imageFile, boolean sendOriginalImage) {
        this.localUrl = imageFile.getAbsolutePath();
        this.remoteUrl = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localUrl, options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    EMImageMessageBody(String remoteUrl, int width, int height) {
        this.localUrl = null;
        this.remoteUrl = remoteUrl;
        this.width = width;
        this.height = height;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** The received image's address; none for an image sent from here. */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
