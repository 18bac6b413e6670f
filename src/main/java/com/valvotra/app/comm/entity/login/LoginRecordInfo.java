package com.valvotra.app.comm.entity.login;

import java.io.Serializable;

/**
 * The login records of the user.
 */
public class LoginRecordInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
