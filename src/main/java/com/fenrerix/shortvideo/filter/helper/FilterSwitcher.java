/*
 * Applies one of a fixed ring of color filters to a texture and lets horizontal drags swap in a
 * neighbouring filter. Three filter instances stay live, for the current ring position and the
 * positions just before and after it, wrapping at both ends. onTouchEvent turns a drag into a
 * direction and pixel offset and, on release, starts a Scroller toward either a full-width commit
 * or back to zero. draw, called each frame by the renderer, writes into its own framebuffer
 * texture and splits the view with scissor rectangles during a drag or animation. On a committed
 * animation's last frame it rotates the three instances and tells the listener the new type.
 */
package com.fenrerix.shortvideo.filter.helper;

import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.fenrerix.shortvideo.common.AppContextHolder;
import com.fenrerix.shortvideo.filter.base.GLFilter;
import com.fenrerix.shortvideo.filter.helper.type.BufferUtils;

/**
 * @ClassName FilterSwitcher
 * @Description Filter switcher mechanism allows switch filter via swipe left / right on screen
 */
public class FilterSwitcher {

    /**
     * Ring order used by swipes; index 0 is the starting filter and neighbours wrap, so NONE and
     * COOL are adjacent.
     */
    private MagicFilterType[] filterTypes = {
            MagicFilterType.NONE,
            MagicFilterType.AMARO,
            MagicFilterType.WARM,
            MagicFilterType.ANTIQUE,
            MagicFilterType.INKWELL,
            MagicFilterType.BRANNAN,
            MagicFilterType.N1977,
            MagicFilterType.FREUD,
            MagicFilterType.HEFE,
            MagicFilterType.HUDSON,
            MagicFilterType.NASHVILLE,
            MagicFilterType.COOL};

    /**
     * Built for the ring positions around filterIndex by reloadFilters or the advance methods;
     * createFilter's fallback keeps all three non-null.
     */
    private GLFilter currentFilter;
    private GLFilter previousFilter;
    private GLFilter nextFilter;

    private int[] framebufferIds = new int[1];
    private int[] textureIds = new int[1];

    private int filterIndex = 0;
    private int viewWidth, viewHeight;
    private final int screenWidth;
    private final int screenHeight;

    private Scroller scroller;
    /**
     * Drag or animation distance in pixels. scrollDirection is 1 for a rightward drag, -1 for a
     * leftward one and 0 when idle. touchStartX is -1 after a release so later moves are ignored
     * until the next press. scrolling marks a running release animation, and switchPending records
     * whether that animation ends in a switch.
     */
    int scrollOffset;
    int scrollDirection;
    int touchStartX;
    boolean scrolling;
    boolean switchPending;

    private OnFilterChangeListener listener;

    /**
     * Filters are only created here, so initFilters and then setSize must run on the GL thread
     * before draw. AppContextHolder.context must already be set, since the screen size and the
     * Scroller come from it.
     */
    public FilterSwitcher() {
        reloadFilters();
        DisplayMetrics metrics = AppContextHolder.context.getResources()
                .getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        scroller = new Scroller(AppContextHolder.context);
    }

    private void reloadFilters() {
        currentFilter = createFilter(currentIndex());
        previousFilter = createFilter(previousIndex());
        nextFilter = createFilter(nextIndex());
    }

    private GLFilter createFilter(int index) {
        GLFilter filter = MagicFilterFactory.getInstance().create(filterTypes[index]);
        // A null from the factory is replaced with a plain GLFilter, so draw never meets an empty
        // slot.
        if (null == filter) {
            filter = new GLFilter();
        }
        return filter;
    }

    public void initFilters() {
        currentFilter.init();
        previousFilter.init();
        nextFilter.init();
    }

    public void setSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;

        //Init frame buffer
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        // Along with the framebuffer generated above, creates a fresh view-sized texture on every
        // call, then sizes all three live filters.
        BufferUtils.createTextures(1, textureIds, 0, GLES20.GL_RGBA, viewWidth, viewHeight);
        resizeFilters(viewWidth, viewHeight);
    }

    private void resizeFilters(int width, int height) {
        currentFilter.onInputSizeChanged(width, height);
        previousFilter.onInputSizeChanged(width, height);
        nextFilter.onInputSizeChanged(width, height);

        currentFilter.initFramebuffer(width, height);
        previousFilter.initFramebuffer(width, height);
        nextFilter.initFramebuffer(width, height);
    }

    public int getTextureId() {
        return textureIds[0];
    }

    public void draw(int textureId) {
        BufferUtils.bindFrameBuffer(framebufferIds[0], textureIds[0]);

        // Idle and unmoved draws the current filter over the whole target; direction 1 reveals the
        // previous filter from the left edge and -1 reveals the next filter from the right edge.
        if (scrollDirection == 0 && scrollOffset == 0) {
            currentFilter.drawFrame(textureId);
        } else if (scrollDirection == 1) {
            drawSwipeForward(textureId);
        } else if (scrollDirection == -1) {
            drawSwipeBackward(textureId);
        }

        BufferUtils.unbindFrameBuffer();
    }

    private void drawSwipeForward(int textureId) {
        // While the release animation runs, the offset follows the Scroller; during a drag, with
        // scrolling false, the offset set by onTouchEvent is drawn as it is. Once the Scroller
        // finishes, the final split is drawn. If the drag committed, the ring moves back one and
        // the listener hears the new type before the state resets to idle.
        if (scrolling && scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            drawPreviousSplit(textureId);
        } else {
            drawPreviousSplit(textureId);
            if (scrolling) {
                if (switchPending) {
                    advanceToPrevious();
                    if (null != listener) {
                        listener.onFilterChanged(filterTypes[filterIndex]);
                    }
                }
                scrollOffset = 0;
                scrollDirection = 0;
                scrolling = false;
            }
        }
    }

    private void drawSwipeBackward(int textureId) {
        // Mirror of drawSwipeForward, except that a committed leftward swipe moves the ring
        // forward one.
        if (scrolling && scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
            drawNextSplit(textureId);
        } else {
            drawNextSplit(textureId);
            if (scrolling) {
                if (switchPending) {
                    advanceToNext();
                    if (null != listener) {
                        listener.onFilterChanged(filterTypes[filterIndex]);
                    }
                }
                scrollOffset = 0;
                scrollDirection = 0;
                scrolling = false;
            }
        }
    }

    private void drawPreviousSplit(int textureId) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        // The left scrollOffset pixels show the previous filter and the rest the current one;
        // offset 300 on a 1080-wide view splits at 0-300 and 300-1080.
        GLES20.glScissor(0, 0, scrollOffset, viewHeight);
        previousFilter.drawFrame(textureId);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor(scrollOffset, 0, viewWidth - scrollOffset, viewHeight);
        currentFilter.drawFrame(textureId);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    private void drawNextSplit(int textureId) {
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        // The current filter keeps the left part and the next filter fills the last scrollOffset
        // pixels, entering from the right edge.
        GLES20.glScissor(0, 0, viewWidth - scrollOffset, viewHeight);
        currentFilter.drawFrame(textureId);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        GLES20.glScissor(viewWidth - scrollOffset, 0, scrollOffset, viewHeight);
        nextFilter.drawFrame(textureId);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
    }

    private void advanceToPrevious() {
        decrementIndex();

        // The old next instance leaves the window, and only its framebuffer is destroyed. Current
        // becomes next, previous becomes current, and a new previous is built for the position
        // before the new index; from index 0 the index wraps to 11 and the new previous is 10.
        nextFilter.destroyFramebuffer();
        // swap
        nextFilter = currentFilter;
        currentFilter = previousFilter;
        previousFilter = createFilter(previousIndex());
        previousFilter.init();
        previousFilter.initFramebuffer(viewWidth, viewHeight);
        previousFilter.onInputSizeChanged(viewWidth, viewHeight);

        switchPending = false;
    }

    private void advanceToNext() {
        // Mirror of advanceToPrevious; from index 11 the index wraps to 0 and the new next is
        // built for index 1.
        incrementIndex();

        previousFilter.destroyFramebuffer();
        // swap
        previousFilter = currentFilter;
        currentFilter = nextFilter;
        nextFilter = createFilter(nextIndex());
        nextFilter.init();
        nextFilter.initFramebuffer(viewWidth, viewHeight);
        nextFilter.onInputSizeChanged(viewWidth, viewHeight);

        switchPending = false;
    }

    /**
     * Frees only the three framebuffers; the filter instances stay in their slots.
     */
    public void releaseFilters() {
        currentFilter.destroyFramebuffer();
        previousFilter.destroyFramebuffer();
        nextFilter.destroyFramebuffer();
    }

    /**
     * Wraps below 0 to the last index, so with 12 types the neighbour before 0 is 11.
     */
    private int previousIndex() {
        int index = filterIndex - 1;
        if (index < 0) {
            index = filterTypes.length - 1;
        }
        return index;
    }

    private int nextIndex() {
        int index = filterIndex + 1;
        if (index >= filterTypes.length) {
            index = 0;
        }
        return index;
    }

    private int currentIndex() {
        return filterIndex;
    }

    private void incrementIndex() {
        filterIndex++;
        if (filterIndex >= filterTypes.length) {
            filterIndex = 0;
        }
    }

    private void decrementIndex() {
        filterIndex--;
        if (filterIndex < 0) {
            filterIndex = filterTypes.length - 1;
        }
    }

    public void onTouchEvent(MotionEvent event) {
        // Events are ignored while a release animation runs, so a new drag cannot change the
        // offset the Scroller is driving.
        if (scrolling) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // A release with no prior press, or with no movement, starts no animation.
                if (touchStartX == -1 || scrollOffset == 0) {
                    return;
                }
                scrolling = true;
                touchStartX = -1;
                // Dragging past a third of the screen width commits, and the Scroller runs from
                // the offset to the full width; otherwise it runs back to 0. Durations use integer
                // division, so any offset below screenWidth gives a 100 ms commit. For example,
                // offset 500 on a 1080-pixel screen exceeds 360 and animates from 500 by 580 over
                // 100 ms.
                if (scrollOffset > screenWidth / 3) {
                    scroller.startScroll(scrollOffset, 0, screenWidth - scrollOffset, 0, (1 - scrollOffset / screenWidth) * 100);
                    switchPending = true;
                } else {
                    scroller.startScroll(scrollOffset, 0, -scrollOffset, 0, scrollOffset / screenWidth * 100);
                    switchPending = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchStartX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStartX == -1) {
                    return;
                }
                int x = (int) event.getX();
                // Direction follows the latest position relative to the press, so dragging back
                // past the start flips which neighbour is shown.
                if (x > touchStartX) {
                    scrollDirection = 1;
                } else {
                    scrollDirection = -1;
                }
                scrollOffset = Math.abs(x - touchStartX);
                break;
            default:
                break;
        }
    }


    public void setOnFilterChangeListener(OnFilterChangeListener l) {
        this.listener = l;
    }

    public interface OnFilterChangeListener {
        void onFilterChanged(MagicFilterType type);
    }
}
