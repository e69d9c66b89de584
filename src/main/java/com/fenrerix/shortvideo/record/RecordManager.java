/*
 * Forwards recording commands from any caller thread to one background looper thread, which passes
 * each of them on to the RecordCore singleton. Each public method of the RecordManager singleton
 * packs its arguments into a Message with a code. RecordHandler decodes the message and calls the
 * matching RecordThread method, which calls RecordCore while holding that thread's lock. start
 * must be called first, because it launches the thread and blocks until the handler exists; before
 * start or after stop, every command is silently dropped. stop queues a release message that ends
 * the loop, and the thread then releases RecordCore.
 */
package com.fenrerix.shortvideo.record;

import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenrerix.shortvideo.recordcore.core.RecordCore;
import com.fenrerix.shortvideo.recordcore.core.frame.FrameData;
import com.fenrerix.shortvideo.utils.DeviceInfo;

import java.lang.ref.WeakReference;

public final class RecordManager {
    /**
     * Message codes carried in Message.what; each must stay distinct and have a case in
     * RecordHandler.handleMessage, whose default branch throws for any unknown code.
     */
    static final int MSG_FRAME = 0;
    static final int MSG_EGL_CONTEXT = 1;
    static final int MSG_PREPARE = 2;
    static final int MSG_TIMESTAMP = 3;
    static final int MSG_STOP = 4;
    static final int MSG_FLUSH = 5;
    static final int MSG_CANCEL = 6;
    static final int MSG_MODE = 7;
    static final int MSG_MUTE = 8;
    static final int MSG_PAUSE = 9;
    static final int MSG_RELEASE = 10;
    static final int MSG_WINDOW = 11;
    static final int MSG_CROP = 12;

    private static final String TAG = "RecordManager";
    private static final boolean DEBUG = false;
    /**
     * Both dimensions are read once, at class load, from the same DeviceInfo call.
     */
    public static int screenWidth = DeviceInfo.getScreenSize();
    public static int screenHeight = DeviceInfo.getScreenSize();
    /**
     * Null until start and again after stop; every command method checks it and drops the call
     * when it is null.
     */
    private RecordThread recordThread;
    private static RecordManager instance = null;
    private String outputPath;

    /**
     * Created lazily on the first call and returned unchanged on every later call.
     */
    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    private RecordManager() {
    }

    /**
     * Blocks the caller until the new thread has built its handler, so commands sent right after
     * start are not dropped; calling start while a thread already exists does nothing.
     */
    public synchronized void start() {
        if (recordThread == null) {
            recordThread = new RecordThread();
            recordThread.start();
            recordThread.awaitReady();
        }
    }

    /**
     * Does not wait for the thread to finish: the release message is queued behind earlier
     * commands, which still run, and RecordCore is released on the record thread once its loop
     * ends. Clearing the field here makes later commands drop at once and lets a later start
     * create a fresh thread.
     */
    public synchronized void stop() {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_RELEASE));
            }
            recordThread = null;
        }
    }

    /**
     * Same as setWindow; both paths end in RecordCore.setSize on the record thread.
     */
    public void setSize(int videoWidth, int videoHeight) {
        setWindow(videoWidth, videoHeight);
    }

    /**
     * Texture numbers travel in arg1 and arg2 and the frame in obj; arg is passed by reference,
     * not copied, and is used later on the record thread after this call has returned.
     */
    public void encodeFrame(int texNum, int texExternalNum, FrameData arg) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_FRAME, texNum, texExternalNum, arg));
            }
        }
    }

    public void setWindow(int width, int height) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_WINDOW, width, height));
            }
        }
    }

    public void setCropRegion(int videoWidth, int videoHeight) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_CROP, videoWidth, videoHeight));
            }
        }
    }

    public void setEglContext(final EGLContext eglContext) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_EGL_CONTEXT, eglContext));
            }
        }
    }

    public void prepare() {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_PREPARE));
            }
        }
    }

    /**
     * Message arguments are ints, so the long timestamp is autoboxed into a Long in obj; arg2 is
     * unused and set to 0.
     */
    public synchronized void setTimestamp(int id, long timestamp) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_TIMESTAMP, id, 0, timestamp));
            }
        }
    }

    /**
     * Pausing sends MSG_STOP, which ends in RecordCore.stop, not in setPaused; setPaused uses the
     * separate MSG_PAUSE path.
     */
    public synchronized void pause() {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_STOP));
            }
        }
    }

    /**
     * Resuming sends MSG_FLUSH, which ends in RecordCore.flush.
     */
    public void resume() {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_FLUSH));
            }
        }
    }

    public void cancel() {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(MSG_CANCEL));
            }
        }
    }

    public void setMode(int mode) {
        if(recordThread !=null){
            RecordHandler handler = recordThread.getHandler();
            if (null != handler) {
                // Boxed into obj as an Integer; the handler casts it back, so the boxed type must
                // match what case MSG_MODE expects.
                handler.sendMessage(handler.obtainMessage(MSG_MODE, Integer.valueOf(mode)));
            }
        }
    }

    public void setMuted(boolean isMuted) {
        if(recordThread != null){
            RecordHandler handler = recordThread.getHandler();
            if (null != handler) {
                handler.sendMessage(handler.obtainMessage(MSG_MUTE, Boolean.valueOf(isMuted)));
            }
        }
    }

    public void setPaused(boolean isPaused) {
        if (recordThread != null) {
            RecordHandler handler = recordThread.getHandler();
            if(handler != null){
                handler.sendMessage(handler.obtainMessage(MSG_PAUSE, Boolean.valueOf(isPaused)));
            }
        }
    }

    // Looper thread on which all recorder core calls are made
    private static class RecordThread extends Thread {
        /**
         * Guards ready and handler between the starting thread and the record thread, and wraps
         * every RecordCore call made by this class.
         */
        private Object lock = new Object();
        private boolean ready;
        private RecordHandler handler;

        @Override
        public void run() {
            // Looper.prepare throws if the thread already has a looper, hence the check.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            synchronized (lock) {
                // The handler must be created after Looper.prepare on this thread, since a Handler
                // built without a Looper argument binds to the current thread's looper; notify
                // then wakes the caller blocked in awaitReady.
                handler = new RecordHandler(this);
                ready = true;
                lock.notify();
            }
            // Blocks here, dispatching messages, until MSG_RELEASE calls quit.
            Looper.loop();

            // Once the loop has ended, the core is released and handler is cleared, so getHandler
            // returns null for late callers.
            synchronized (lock) {
                RecordCore.getInstance().release();
                ready = false;
                handler = null;
            }
        }

        void awaitReady() {
            synchronized (lock){
                // The while loop covers spurious wakeups and a notify that happens before wait;
                // interrupts are swallowed and the wait resumes, so this returns only once ready
                // is true.
                while (!ready) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignore) {
                    }
                }
            }
        }

        void encodeFrame(int texNum, int texExternalNum, FrameData arg) {
            synchronized (lock){
                RecordCore.getInstance().encodeFrame(texNum, texExternalNum, arg);
            }
        }

        void setSize(int videoWidth, int videoHeight) {
            synchronized (lock) {
                RecordCore.getInstance().setSize(videoWidth, videoHeight);
            }
        }

        void setCropRegion(int videoWidth, int videoHeight) {
            synchronized (lock) {
                RecordCore.getInstance().setCropRegion(videoWidth, videoHeight);
            }
        }

        void setEglContext(EGLContext eglContext) {
            synchronized (lock){
                RecordCore.getInstance().setEglContext(eglContext);
            }
        }

        void prepare() {
            synchronized (lock){
                RecordCore.getInstance().prepare();
            }
        }

        void setTimestamp(int id, long timestamp) {
            synchronized (lock){
                RecordCore.getInstance().setTimestamp(id, timestamp);
            }
        }

        void stopRecord() {
            synchronized (lock) {
                RecordCore.getInstance().stop();
            }
        }

        void flush() {
            synchronized (lock) {
                RecordCore.getInstance().flush();
            }
        }

        void cancel() {
            synchronized (lock) {
                RecordCore.getInstance().cancel();
            }
        }

        void setMode(int mode) {
            synchronized (lock){
                RecordCore.getInstance().setMode(mode);
            }
        }

        void setMuted(boolean isMuted) {
            synchronized (lock) {
                RecordCore.getInstance().setMuted(isMuted);
            }
        }

        void setPaused(boolean isPaused) {
            synchronized (lock) {
                RecordCore.getInstance().setPaused(isPaused);
            }
        }

        /**
         * Non-null from the moment awaitReady returns until the loop ends.
         */
        public RecordHandler getHandler() {
            return handler;
        }
    }

    private static class RecordHandler extends Handler {
        /**
         * Weak, so the handler does not keep the thread object reachable; if the thread has been
         * collected, each incoming message is logged and dropped.
         */
        private WeakReference<RecordThread> threadRef;

        public RecordHandler(RecordThread recordThread) {
            threadRef = new WeakReference<RecordThread>(recordThread);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordThread thread;
            int what = msg.what;
            thread = threadRef.get();
            if (thread == null) {
                Log.w(TAG, "RecordHandler.handleMessage: encoder is null");
                return;
            }
            switch (what) {
                case MSG_FRAME:
                    thread.encodeFrame(msg.arg1, msg.arg2, (FrameData) msg.obj);
                    break;
                case MSG_EGL_CONTEXT:
                    thread.setEglContext((EGLContext) msg.obj);
                    break;
                case MSG_PREPARE:
                    thread.prepare();
                    break;
                case MSG_TIMESTAMP:
                    thread.setTimestamp(msg.arg1, ((Long) msg.obj).longValue());
                    break;
                case MSG_STOP:
                    thread.stopRecord();
                    break;
                case MSG_FLUSH:
                    thread.flush();
                    break;
                case MSG_CANCEL:
                    thread.cancel();
                    break;
                case MSG_MODE:
                    thread.setMode(((Integer) msg.obj).intValue());
                    break;
                case MSG_MUTE:
                    thread.setMuted(((Boolean) msg.obj).booleanValue());
                    break;
                case MSG_PAUSE:
                    thread.setPaused(((Boolean) msg.obj).booleanValue());
                    break;
                case MSG_RELEASE:
                    // Drops every message still queued behind the release, then stops the loop so
                    // that run can go on to release the core.
                    removeCallbacksAndMessages(null);
                    Looper.myLooper().quit();
                    break;
                case MSG_WINDOW:
                    thread.setSize(msg.arg1, msg.arg2);
                    break;
                case MSG_CROP:
                    thread.setCropRegion(msg.arg1, msg.arg2);
                    break;
                default:
                    // Thrown on the record thread, so an unknown code escapes handleMessage there
                    // instead of reaching the caller that sent it.
                    throw new RuntimeException("Unhandled msg what = " + what);
            }
        }
    }

    public String getOutputPath() {
        return this.outputPath;
    }

    /**
     * Unlike the other setters, this calls RecordCore directly on the caller's thread rather than
     * through the handler, and keeps a copy for getOutputPath.
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        RecordCore.getInstance().setOutputPath(outputPath);
    }
}
