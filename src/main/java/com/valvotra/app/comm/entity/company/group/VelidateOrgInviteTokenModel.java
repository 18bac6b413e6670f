package com.valvotra.app.comm.entity.company.group;

import java.io.Serializable;

/**
 * The organisation an invitation token leads to, once the token is validated.
 */
public class VelidateOrgInviteTokenModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
