/*
 * A read-only result holding the mask list and last_mask; both stay null unless something fills
 * them by reflection, since there are no setters.
 */
package com.evratix.thinksnsplus.data.beans.mask;

import com.evratix.thinksnsplus.data.beans.MaskBean;

import java.util.List;

/**
 * The masks a user can choose from, and the one last used.
 */
public class ChooseMaskBean {

    private MaskBean last_mask;
    private List<MaskBean> list;

    public MaskBean getLast_mask() {
        return last_mask;
    }

    public List<MaskBean> getList() {
        return list;
    }
}
