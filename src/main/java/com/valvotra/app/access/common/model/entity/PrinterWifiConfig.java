/*
 * Adds nothing to BasePrinterResult; it only fixes that result's type parameter to String.
 */
package com.valvotra.app.access.common.model.entity;

import com.valvotra.app.access.common.model.result.BasePrinterResult;

public class PrinterWifiConfig extends BasePrinterResult<String> {
}
