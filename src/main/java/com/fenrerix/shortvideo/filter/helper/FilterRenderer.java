/*
 * Renders each frame of a SurfaceTexture-backed external texture through a fixed chain of GL
 * passes onto the GLSurfaceView. onSurfaceCreated makes the external texture and creates every
 * filter, and onSurfaceChanged sizes one shared framebuffer texture plus the filters. onDrawFrame
 * then runs orientation, input, an optional adjustable effect, overlay, the swipe-driven
 * FilterSwitcher, an optional extra filter, overlay again and the output filter. The shared
 * texture is reused by several passes, each consuming it before the next overwrites it. A snapshot
 * requested from outside is served at the end of the next frame by reading back the drawn pixels.
 */
package com.fenrerix.shortvideo.filter.helper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES30;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.fenrerix.shortvideo.callback.ResultCallback;
import com.fenrerix.shortvideo.filter.advanced.AdjustableFilter;
import com.fenrerix.shortvideo.filter.base.GLFilter;
import com.fenrerix.shortvideo.filter.base.render.BaseFilter;
import com.fenrerix.shortvideo.filter.base.render.InputFilter;
import com.fenrerix.shortvideo.filter.base.render.OutputFilter;
import com.fenrerix.shortvideo.filter.base.render.OverlayFilter;
import com.fenrerix.shortvideo.filter.base.render.OrientationFilter;
import com.fenrerix.shortvideo.filter.helper.type.BufferUtils;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.utils.MatrixUtils;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * @ClassName FilterRenderer
 * @Description GLSurfaceView Renderer
 */
public class FilterRenderer implements GLSurfaceView.Renderer {

    /**
     * Display transform computed by setVideoInfo and handed to the orientation pass.
     */
    private float[] transformMatrix = new float[16];
    /**
     * One framebuffer and one view-sized RGBA texture, rewritten in turn by the orientation,
     * effect and extra passes within a single frame.
     */
    private int[] fboIds = new int[1];
    private int[] textureIds = new int[1];

    private int viewWidth;
    private int viewHeight;
    private int rotation;

    private SurfaceTexture surfaceTexture;
    private final InputFilter inputFilter;
    private BaseFilter overlayFilter;
    private BaseFilter outputFilter;
    private FilterSwitcher filterSwitcher;
    private OrientationFilter orientationFilter;
    private GLFilter extraFilter;
    private AdjustableFilter effectFilter;

    private ResultCallback<Bitmap, Integer> snapshotCallback;

    /**
     * Gates only the effect pass in onDrawFrame; the swipe filters run whether or not this is set.
     */
    private boolean filtersEnabled = false;
    private boolean snapshotRequested = false;
    private float[] projectionMatrix;

    public FilterRenderer(Context context, Resources resources) {
        orientationFilter = new OrientationFilter(resources);
        outputFilter = new OutputFilter(resources);
        inputFilter = new InputFilter(resources);
        effectFilter = new AdjustableFilter();
        overlayFilter = new OverlayFilter(resources);

        filterSwitcher = new FilterSwitcher();

        projectionMatrix = MatrixUtils.getOriginalMatrix();
        MatrixUtils.flip(projectionMatrix, false, true);

        inputFilter.addFilter(outputFilter);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Create texture
        int[] textures = new int[1];
        // Frames pushed into the SurfaceTexture land in this external OES texture, sampled with
        // nearest filtering for both minification and magnification.
        GLES30.glGenTextures(1, textures, 0);
        GLES30.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES30.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES30.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
        surfaceTexture = new SurfaceTexture(textures[0]);
        // Init filters
        orientationFilter.create();
        // The orientation pass is the only filter given the external texture id, so every later
        // pass reads ordinary 2D textures.
        orientationFilter.setTextureId(textures[0]);
        inputFilter.create();
        overlayFilter.create();
        outputFilter.create();
        effectFilter.init();
        // Starts the effect at level 3; a level of 0 makes onDrawFrame skip the effect pass.
        effectFilter.setLevel(3);
        // FilterSwitcher only constructs its filters; their init happens here, on the GL thread.
        filterSwitcher.initFilters();
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        setRotation(videoInfo.rotation);
        // For 90 or 270 degree rotation width and height are swapped, so a 1920x1080 video with
        // rotation 90 is fitted as 1080x1920. The view size comes from onSurfaceChanged, and
        // before that call both values are 0.
        if (videoInfo.rotation != 0 && videoInfo.rotation != 180) {
            MatrixUtils.getShowMatrix(transformMatrix, videoInfo.height, videoInfo.width, viewWidth, viewHeight);
        } else {
            MatrixUtils.getShowMatrix(transformMatrix, videoInfo.width, videoInfo.height, viewWidth, viewHeight);
        }
        orientationFilter.setMatrix(transformMatrix);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        // Init frame buffer
        GLES30.glDeleteFramebuffers(1, fboIds, 0);
        // Together with the framebuffer delete above, this drops the old objects before recreating
        // them at the new size; on the first call the ids are still 0, which the GL delete calls
        // ignore.
        GLES30.glDeleteTextures(1, textureIds, 0);
        GLES30.glGenFramebuffers(1, fboIds, 0);
        BufferUtils.createTextures(1, textureIds, 0, GLES30.GL_RGBA, viewWidth, viewHeight);
        inputFilter.setSize(viewWidth, viewHeight);
        overlayFilter.setSize(viewWidth, viewHeight);
        effectFilter.initFramebuffer(viewWidth, viewHeight);
        effectFilter.onInputSizeChanged(viewWidth, viewHeight);
        filterSwitcher.setSize(viewWidth, viewHeight);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest frame into the external texture; this has to happen on the GL thread
        // that owns it.
        surfaceTexture.updateTexImage();
        //Draw orientation filter
        BufferUtils.bindFrameBuffer(fboIds[0], textureIds[0]);
        GLES30.glViewport(0, 0, viewWidth, viewHeight);
        orientationFilter.draw();
        BufferUtils.unbindFrameBuffer();
        //Draw input filter
        inputFilter.setTextureId(textureIds[0]);
        inputFilter.draw();
        // With the effect off, the overlay reads the input pass output directly. Otherwise the
        // effect renders into the shared texture, which is free again because the input pass has
        // already consumed the orientation result.
        if (effectFilter == null || !filtersEnabled || effectFilter.getLevel() == 0) {
            overlayFilter.setTextureId(inputFilter.getOutputTexture());
        } else {
            BufferUtils.bindFrameBuffer(fboIds[0], textureIds[0]);
            GLES30.glViewport(0, 0, viewWidth, viewHeight);
            effectFilter.drawFrame(inputFilter.getOutputTexture());
            BufferUtils.unbindFrameBuffer();
            overlayFilter.setTextureId(textureIds[0]);
        }
        overlayFilter.draw();
        // Draw filter
        filterSwitcher.draw(overlayFilter.getOutputTexture());
        // FilterSwitcher has drawn into its own texture; if an extra filter is set, it renders
        // that texture into the shared one for the second overlay pass.
        if (extraFilter != null) {
            BufferUtils.bindFrameBuffer(fboIds[0], textureIds[0]);
            GLES30.glViewport(0, 0, viewWidth, viewHeight);
            extraFilter.drawFrame(filterSwitcher.getTextureId());
            BufferUtils.unbindFrameBuffer();
            //Draw extra
            overlayFilter.setTextureId(textureIds[0]);
        } else {
            overlayFilter.setTextureId(filterSwitcher.getTextureId());
        }
        overlayFilter.draw();
        //Draw output filter
        GLES30.glViewport(0, 0, viewWidth, viewHeight);
        outputFilter.setTextureId(overlayFilter.getOutputTexture());
        outputFilter.draw();
        // The flag is cleared before the callback runs, so one request yields one snapshot, taken
        // right after the output pass and reported with result code 1.
        if (snapshotRequested) {
            snapshotRequested = false;
            snapshotCallback.onResult(readPixels(0, 0, viewWidth, viewHeight, gl), 1);
        }
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (null != orientationFilter) {
            orientationFilter.setRotation(this.rotation);
        }
    }

    public void toggleFilters() {
        filtersEnabled = !filtersEnabled;
    }

    public void setFiltersEnabled(boolean enabled) {
        filtersEnabled = enabled;
    }

    public void onTouchEvent(MotionEvent event) {
        filterSwitcher.onTouchEvent(event);
    }

    public void setOnFilterChangeListener(FilterSwitcher.OnFilterChangeListener l) {
        filterSwitcher.setOnFilterChangeListener(l);
    }

    /**
     * Throws with the operation label and the raw error code when GL has a pending error;
     * glGetError also resets that error flag.
     */
    public void checkGlError(String op) {
        int error = GLES30.glGetError();
        if (error != GLES30.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    /**
     * A null argument leaves the current extra filter in place. Framebuffer and input size use the
     * current view size, so this belongs after onSurfaceChanged.
     */
    public void setExtraFilter(GLFilter filter) {
        if (null != filter) {
            extraFilter = filter;
            extraFilter.init();
            extraFilter.initFramebuffer(viewWidth, viewHeight);
            extraFilter.onInputSizeChanged(viewWidth, viewHeight);
        }
    }

    /**
     * Only records the request; the pixels are read on the GL thread at the end of the next
     * onDrawFrame.
     */
    public void setSnapshotCallback(ResultCallback<Bitmap, Integer> snapshotCallback) {
        this.snapshotCallback = snapshotCallback;
        snapshotRequested = true;
    }

    /**
     * Returns null when glReadPixels throws GLException; otherwise builds an ARGB_8888 bitmap of w
     * by h pixels.
     */
    private Bitmap readPixels(int x, int y, int w, int h, GL10 gl) {
        int[] data = new int[w * h];
        int[] resultData = new int[w * h];
        IntBuffer buf = IntBuffer.wrap(data);
        buf.position(0);
        Bitmap result = null;
        try {
            gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);

            // On a little-endian device each RGBA pixel reads as an int with bytes A,B,G,R from
            // high to low. Swapping the red and blue bytes gives Bitmap's ARGB layout, so bytes 11
            // 22 33 FF read as 0xFF332211 and become 0xFF112233. Rows are written in reverse
            // because GL's origin is bottom-left, so GL row 0 becomes bitmap row h-1.
            for (int i = 0, k = 0; i < h; i++, k++) {
                //remember, that OpenGL bitmap is incompatible with Android bitmap
                //and so, some correction need.
                for (int j = 0; j < w; j++) {
                    int pix = data[i * w + j];
                    int pb = (pix >> 16) & 0xff;
                    int pr = (pix << 16) & 0xff0000;
                    int pix1 = (pix & 0xff00ff00) | pr | pb;
                    resultData[(h - k - 1) * w + j] = pix1;
                }
            }
        } catch (GLException e) {
            return null;
        }

        result = Bitmap.createBitmap(resultData, w, h, Bitmap.Config.ARGB_8888);

        return result;
    }
}
