package util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS_M = 6_371_000.0

/** Great-circle distance in metres between two points given as longitude/latitude degrees. */
fun distanceMeters(lng1: Double, lat1: Double, lng2: Double, lat2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
    return 2 * EARTH_RADIUS_M * atan2(sqrt(a), sqrt(1 - a))
}

/**
 * True when the point ([lng], [lat]) lies within [rangeMeters] of the centre ([centerLng],
 * [centerLat]).
 */
fun isInRange(centerLng: Double, centerLat: Double, lng: Double, lat: Double, rangeMeters: Number): Boolean =
    distanceMeters(centerLng, centerLat, lng, lat) <= rangeMeters.toDouble()
