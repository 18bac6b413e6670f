/*
 * Holds one cartridge's serial number and status as plain strings, plus a list of per-colour
 * readings; PrinterDeviceDetail nests one of these, and each value is stored and returned exactly
 * as set.
 */
package com.valvotra.app.access.common.model.entity;

import java.io.Serializable;
import java.util.List;

public class Cartridge implements Serializable {
    private String cartridgeSn;
    private String cartridgeStatus;
    /**
     * Kept as the given reference, so a null or empty list passes through unchanged and callers
     * must check before iterating.
     */
    private List<PrinterColorInfo> colors;


    public String getCartridgeSn() {
        return cartridgeSn;
    }

    public void setCartridgeSn(String cartridgeSn) {
        this.cartridgeSn = cartridgeSn;
    }

    public String getCartridgeStatus() {
        return cartridgeStatus;
    }

    public void setCartridgeStatus(String cartridgeStatus) {
        this.cartridgeStatus = cartridgeStatus;
    }

    public List<PrinterColorInfo> getColors() {
        return colors;
    }

    public void setColors(List<PrinterColorInfo> colors) {
        this.colors = colors;
    }
}
