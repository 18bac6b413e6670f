/*
 * Unchecked argument exception with a fixed message for iBeacon minor values outside 0 to 65535.
 */
package com.valvotra.app.access.ibeacon.exceptions;

public class IllegalMinorException extends IllegalArgumentException {


    public IllegalMinorException() {
        super("Minor should be a number from 0 to 65535.");
    }
}
