/*
 * One grid entry: an icon id that also picks the action, plus a label.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

class SendTypeItem {
    public SendTypeItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    int icon;
    String text;
}
