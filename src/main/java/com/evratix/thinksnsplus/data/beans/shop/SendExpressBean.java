/*
 * Write-only holder: it has setters but no getters, so its values leave only through whatever
 * serializes its fields.
 */
package com.evratix.thinksnsplus.data.beans.shop;

/**
 * What is sent to add a shipment to an order: the express company, tracking number and remark.
 */
public class SendExpressBean {

    /**
     * Boxed ids stay null when never set, unlike a primitive 0.
     */
    private Long order_id;
    private Long company_id;
    private String number;
    private String remark;

    public void setOrder_id(Long order_id) {
        this.order_id = order_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
