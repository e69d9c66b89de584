/*
 * One section of the contact search results. The constructor fixes the heading, and setType and
 * setResultList fill in the rest. resultList is a List<?> so each section can hold a different
 * element type. Its elements come out as Object and have to be cast according to type.
 */
package com.evratix.thinksnsplus.data.beans.search;

import java.util.List;

/**
 * A section of the contact search results: its kind (type: "user", "group", "org"), the heading
 * shown for it (typeDec), and the results in it.
 */
public class SearchContactBean {

    private String typeDec;
    private String type;
    private List<?> resultList;

    public SearchContactBean(String typeDec) {
        this.typeDec = typeDec;
    }

    public String getTypeDec() {
        return typeDec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<?> getResultList() {
        return resultList;
    }

    public void setResultList(List<?> resultList) {
        this.resultList = resultList;
    }
}
