// Stand-in for the AMap search SDK (com.amap.api.services), which is not available here.
// The result of a forward geocode (address to points); none is ever run here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
