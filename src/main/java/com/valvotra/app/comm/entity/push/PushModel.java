package com.valvotra.app.comm.entity.push;

import java.io.Serializable;

/**
 * A push message list entry.
 */
public class PushModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
