package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user's certification: its type, review status, icon and description.
 */
public class VerifiedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private int status;
    private String icon;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
