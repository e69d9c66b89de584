/*
 * The first four values are the platforms UmengSharePolicyImpl puts at the top of its sheet; the
 * rest reach listeners only through action entries.
 */
package com.evratix.baseproject.share;

/**
 * An entry of the share sheet: a platform to share to, or an action on the shared item.
 */
public enum Share {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA,
    FORWARD,
    LETTER,
    COLLECT,
    STICKTOP,
    EXCELLENT,
    DELETE,
    REPORT,
    BLACKLIST,
    DISABLEUSER,
    DOWNLOAD,
    CLASSIFY,
    TAKE_MASK,
    RESEND
}
