package p5

import android.util.Base64
import java.net.URLEncoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** Encryption of requests handed to web pages in a URL. */
object EncryptUtils {

    /**
     * AES (ECB, PKCS5 padding) of [text] with the 16/24/32-byte [key]; the result is Base64 and
     * URL-encoded, ready to be appended to a query.
     */
    @JvmStatic
    fun encrypt(key: String, text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        return URLEncoder.encode(Base64.encodeToString(encrypted, Base64.NO_WRAP), "UTF-8")
    }
}
