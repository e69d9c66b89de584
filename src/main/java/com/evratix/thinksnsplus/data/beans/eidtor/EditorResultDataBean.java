/*
 * Holds an editor result: an empty flag, the HTML content and a list of integers for pending
 * images, matching the sample shown in the field comment.
 */
package com.evratix.thinksnsplus.data.beans.eidtor;

import java.util.List;

public class EditorResultDataBean {

    /**
     * isEmpty : true
     * html : <div><br></div>
     * pendingImages : []
     */

    private Boolean isEmpty;
    private String html;
    private List<Integer> pendingImages;

    /**
     * Returns a boxed Boolean, so null means no value was set.
     */
    public Boolean getEmpty() {
        return isEmpty;
    }

    public void setEmpty(Boolean empty) {
        isEmpty = empty;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<Integer> getPendingImages() {
        return pendingImages;
    }

    public void setPendingImages(List<Integer> pendingImages) {
        this.pendingImages = pendingImages;
    }
}
