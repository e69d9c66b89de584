/*
 * Holds only the label that SingleChooseView puts on the choice's TextView; it is null until set.
 */
package com.evratix.thinksnsplus.widget.chooseview;

/**
 * One choice offered by a SingleChooseView, e.g. a recharge amount.
 */
public class ChooseDataBean {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
