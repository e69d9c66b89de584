/*
 * Collects the fields of a create or change request through setters only, with no getters, so
 * nothing in the app reads them back from this object. Unset String and Long fields stay null, and
 * the int flags is_mutual and shield default to 0.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * The JSON body sent to create or change a circle. Its fields come in with the callers that fill
 * them.
 */
public class CreateCicleBean {
    private String name;
    private String desc;
    /**
     * The node of the uploaded picture; null keeps the picture the circle has.
     */
    private String logo;
    /**
     * "afterAudit" when the creator approves each join, "all" otherwise.
     */
    private String join_permission;
    private String type;
    /**
     * A Long, so it stays null when never set, unlike the two int fields below.
     */
    private Long cid;
    private int is_mutual;
    private int shield;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setJoin_permission(String join_permission) {
        this.join_permission = join_permission;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setIs_mutual(int is_mutual) {
        this.is_mutual = is_mutual;
    }

    public void setShield(int shield) {
        this.shield = shield;
    }
}
