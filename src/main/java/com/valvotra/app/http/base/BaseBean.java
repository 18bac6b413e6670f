/*
 * Empty Serializable base class with no fields or methods.
 */
package com.valvotra.app.http.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
