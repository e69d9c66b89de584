/*
 * Holds what a tap on a chapter image reports; with no setters or constructor, index stays 0 and
 * imageList null unless something fills them by reflection.
 */
package com.evratix.thinksnsplus.data.beans.knowledge;

import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.util.ArrayList;

/**
 * The images of a chapter as the rich text editor's page reports a tap on one of them: all of
 * them, and the index of the one tapped.
 */
public class ChapterImages {

    private int index;
    private ArrayList<ImageBean> imageList;

    public int getIndex() {
        return index;
    }

    public ArrayList<ImageBean> getImageList() {
        return imageList;
    }
}
