package security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

/**
 * Compares the SHA-1 fingerprint of the certificate that signed this app with [expectedSha1]
 * ("E7:08:9E:...", case and colons as keytool prints them). [isValid] is false when no signing
 * certificate matches or the certificates cannot be read.
 */
class SignatureChecker(private val context: Context, private val expectedSha1: String) {

    val isValid: Boolean
        get() {
            val expected = normalize(expectedSha1)
            return signatures().any { normalize(sha1(it.toByteArray())) == expected }
        }

    @Suppress("DEPRECATION")
    private fun signatures(): List<Signature> = try {
        val pm = context.packageManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signingInfo = info.signingInfo ?: return emptyList()
            val certs = if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners
            else signingInfo.signingCertificateHistory
            certs?.toList() ?: emptyList()
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.toList()
                ?: emptyList()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        emptyList()
    }

    private fun sha1(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-1").digest(bytes).joinToString(":") { "%02X".format(it) }

    private fun normalize(fingerprint: String) = fingerprint.replace(":", "").trim().uppercase()
}
