/*
 * Holds one step of a department path as a serializable value: an id, the text shown, and whether
 * the step can be clicked. Nothing here orders or links the steps.
 */
package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * One crumb of the department path indicator.
 */
public class IndicatorModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * A primitive, so a new crumb starts as not clickable until setCanClick(true) runs.
     */
    private boolean canClick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
