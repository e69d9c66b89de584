/*
 * Wraps another RequestBody and passes through its content type and length. During writeTo it
 * routes the bytes through a counting sink, so the listener hears the running total after each
 * chunk reaches the real sink.
 */
package com.evratix.common.net.listener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports how much of itself has been written while it is sent.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody mRequestBody;
    private final ProgressRequestListener mListener;

    public interface ProgressRequestListener {
        void onRequestProgress(long bytesWritten, long contentLength, boolean done);
    }

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, up front. If the wrapped body reports -1 (unknown length), done
        // is never true.
        final long contentLength = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long mWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is updated only after the delegate's write succeeds. For example, a
                // 100-byte body arriving as 60 then 40 bytes reports 60/100/false, then
                // 100/100/true.
                super.write(source, byteCount);
                mWritten += byteCount;
                if (mListener != null) {
                    mListener.onRequestProgress(mWritten, contentLength, mWritten == contentLength);
                }
            }
        });
        mRequestBody.writeTo(counting);
        // The wrapped body writes into a buffer, so without this flush the last bytes and the
        // final done callback could stay unsent.
        counting.flush();
    }
}
