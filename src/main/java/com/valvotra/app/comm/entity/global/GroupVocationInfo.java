/*
 * Builds a tree of industries, each with a code, a name and a list of children.
 */
package com.valvotra.app.comm.entity.global;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An industry (vocation) an organisation can choose.
 */
public class GroupVocationInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The industry's items (none for an item). */
    private List<GroupVocationInfo> children;

    /**
     * Never returns null: with no children set it returns a new empty list on each call. After
     * getChildren().add(x), a second getChildren().size() still gives 0, because the added item
     * went into a list that was not kept.
     */
    public List<GroupVocationInfo> getChildren() {
        return children == null ? new ArrayList<GroupVocationInfo>() : children;
    }
}
