/*
 * Only fields with accessors; nothing here limits apply_status to the listed values or amount to a
 * positive number.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A request, sent as JSON in a chat message of a masked chat group, that the target user take off
 * the mask (apply_status 0), or that both do (2), offering amount coins. requestId is the
 * server's id of the request.
 */
public class MaskRequest {

    private int amount;
    /**
     * A primitive, so an unset request id reads as 0, not null.
     */
    private long requestId;
    private long feed_id;
    private String im_group;
    /**
     * Boxed, so a request can have no target at all.
     */
    private Long target;
    /**
     * Defaults to 0 when never set, which is the value for the target alone taking off the mask.
     */
    private int apply_status;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setFeed_id(long feed_id) {
        this.feed_id = feed_id;
    }

    public String getIm_group() {
        return im_group;
    }

    public void setIm_group(String im_group) {
        this.im_group = im_group;
    }

    public Long getTarget() {
        return target;
    }

    public void setTarget(Long target) {
        this.target = target;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }
}
