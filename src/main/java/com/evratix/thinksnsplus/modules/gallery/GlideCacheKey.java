/*
 * A Glide cache key made of a string id plus a signature Key. equals and hashCode combine both,
 * and updateDiskCacheKey writes both into the supplied digest. isCached builds the same kind of
 * key with an empty signature and probes Glide's photo cache directory for it.
 */
package com.evratix.thinksnsplus.modules.gallery;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.signature.EmptySignature;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class GlideCacheKey implements Key {

    private final String cacheName;
    private final Key signature;

    /**
     * Neither argument is checked; a null id or signature surfaces later as a NullPointerException
     * in hashCode or updateDiskCacheKey.
     */
    public GlideCacheKey(String id, Key signature) {
        this.cacheName = id;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GlideCacheKey cacheKey = (GlideCacheKey) o;

        if (!cacheName.equals(cacheKey.cacheName)) return false;
        return signature.equals(cacheKey.signature);
    }

    @Override
    public int hashCode() {
        int result = cacheName.hashCode();
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
        // The id bytes go in before the signature, and fixed UTF-8 keeps the digest the same
        // whatever the device's default charset.
        messageDigest.update(cacheName.getBytes("UTF-8"));
        signature.updateDiskCacheKey(messageDigest);
    }

    /**
     * 是否已经缓存了id指定的图片
     * @param context Context
     * @param id key 键，也是存储的图片名称
     * @return true 表示已缓存
     */
    public static boolean isCached(Context context, String id) {
        File diskCacheDir = Glide.getPhotoCacheDir(context);
        // 262144000 is passed as the cache's maximum size in bytes, that is 250 × 1024 × 1024.
        DiskCache diskCache = DiskLruCacheWrapper.get(diskCacheDir, 262144000);
        // Only an entry stored under this id with the empty signature counts; the same id written
        // with any other signature gives false.
        return diskCache.get(new GlideCacheKey(id, EmptySignature.obtain())) != null;
    }
}
