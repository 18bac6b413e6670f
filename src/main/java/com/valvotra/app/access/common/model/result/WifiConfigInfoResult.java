package com.valvotra.app.access.common.model.result;

import java.util.Map;

/**
 * The network configuration a printer reports.
 */
public class WifiConfigInfoResult extends BasePrinterResult<Map<String, Object>> {
}
