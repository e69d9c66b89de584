package com.evratix.thinksnsplus.base;

/**
 * BaseSubscribeForV2 under another name.
 */
public abstract class BaseSubscriberForV2<T> extends BaseSubscribeForV2<T> {
}
