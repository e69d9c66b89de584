package com.mob.moblink.scene;

/**
 * 业务是否可以继续的回调接口
 */
public interface ContinueListener {
    /**
     * 被允许
     */
    public void onAllowed();
    /**
     * 被拒绝
     */
    public void onDenied();
}
