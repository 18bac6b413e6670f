package com.valvotra.app.facesdk;

/** Ids of the bindable variables of this module's layouts: none but _all. */
public class BR {
    public static final int _all = 0;
}
