/*
 * Unchecked argument exception with a fixed message for iBeacon major values outside 0 to 65535.
 */
package com.valvotra.app.access.ibeacon.exceptions;

public class IllegalMajorException extends IllegalArgumentException {

    public IllegalMajorException() {
        super("Major should be a number from 0 to 65535.");
    }
}
