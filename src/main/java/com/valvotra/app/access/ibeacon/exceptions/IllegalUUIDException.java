/*
 * Unchecked argument exception with a fixed message for an iBeacon UUID that has not been set.
 */
package com.valvotra.app.access.ibeacon.exceptions;

public class IllegalUUIDException extends IllegalArgumentException {


    public IllegalUUIDException() {
        super("Uuid is not set");
    }
}
