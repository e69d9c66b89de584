/*
 * Holds the given bounds and text as they are.
 */
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

/**
 * Replacement for ijkplayer's IjkTimedText (the player runs on native code that no registry
 * serves for a JVM): one subtitle text and where it goes.
 */
public final class IjkTimedText {

    private final Rect mTextBounds;
    private final String mTextChars;

    public IjkTimedText(Rect bounds, String text) {
        mTextBounds = bounds;
        mTextChars = text;
    }

    public Rect getBounds() {
        return mTextBounds;
    }

    public String getText() {
        return mTextChars;
    }
}
