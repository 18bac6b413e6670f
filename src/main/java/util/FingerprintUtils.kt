package util

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

/** Whether fingerprint login can be offered on this device. */
object FingerprintUtils {

    /** True when the device has a fingerprint sensor. */
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

    /** True when there is a sensor, a secure lock screen and at least one enrolled finger. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isFingerprintAvailable(context: Context): Boolean {
        if (!isSupported(context)) return false
        val keyguard = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguard?.isKeyguardSecure != true) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val manager = context.getSystemService(FingerprintManager::class.java) ?: return false
        return try {
            manager.isHardwareDetected && manager.hasEnrolledFingerprints()
        } catch (e: SecurityException) {
            false
        }
    }
}
