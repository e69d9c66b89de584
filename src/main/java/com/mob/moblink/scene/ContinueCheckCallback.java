/*
 * Turns a Boolean OperationCallback result into a ContinueListener call: true calls onAllowed,
 * while false or onFailure calls onDenied. Each path first passes a "[MOBLINK]%s" message to
 * LinkCache.getCache().b.
 */
package com.mob.moblink.scene;

class ContinueCheckCallback extends com.mob.OperationCallback<Boolean> {
    @Override
    public void onFailure(Throwable throwable) {
        LinkCache.getCache().b("[MOBLINK]%s", "canIContinueBusiness: onFailure() " + throwable);
        if (this.listener != null) {
            this.listener.onDenied();
        }
    }

    /**
     * Assigned from package code and may be null, in which case the result is only passed to b and
     * no listener is called.
     */
    ContinueListener listener;

    @Override
    public void onComplete(Boolean aBoolean) {
        LinkCache.getCache().b("[MOBLINK]%s", "canIContinueBusiness: onComplete(), " + aBoolean);
        if (aBoolean) {
            if (this.listener != null) {
                this.listener.onAllowed();
            }
            LinkCache.getCache().b("[MOBLINK]%s", "MobSDK.canIContinueBusiness if !");
        } else {
            if (this.listener != null) {
                this.listener.onDenied();
            }
            LinkCache.getCache().b("[MOBLINK]%s", "MobSDK.canIContinueBusiness else!");
        }
    }
}
