/*
 * Keeps a lookup table from each Share constant's ordinal to a case number, 1 for WEIXIN, 2 for
 * WEIXIN_CIRCLE, 3 for QQ and 4 for SINA, so a switch over Share can branch on plain ints.
 */
package com.evratix.thinksnsplus.modules.home.rule;

import com.evratix.baseproject.share.Share;

/**
 * Maps {@link Share} constants to switch case indices.
 */
public final class ShareSwitchMap {
    /**
     * Sized by Share.values().length so every ordinal is a valid index; a constant not set below
     * keeps Java's default 0 and so matches no case.
     */
    public static final int[] $SwitchMap$com$evratix$baseproject$share$Share = new int[Share.values().length];

    static {
        $SwitchMap$com$evratix$baseproject$share$Share[Share.WEIXIN.ordinal()] = 1;
        $SwitchMap$com$evratix$baseproject$share$Share[Share.WEIXIN_CIRCLE.ordinal()] = 2;
        $SwitchMap$com$evratix$baseproject$share$Share[Share.QQ.ordinal()] = 3;
        $SwitchMap$com$evratix$baseproject$share$Share[Share.SINA.ordinal()] = 4;
    }
}
