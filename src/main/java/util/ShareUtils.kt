package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareUtils {
    /**
     * Opens the app-store page of [appPackage], in the store app [marketPackage] when given and
     * installed, else in any store; without a store, the store's web page.
     */
    @JvmStatic
    fun openMarket(context: Context, appPackage: String, marketPackage: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!marketPackage.isNullOrBlank()) intent.setPackage(marketPackage)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (!marketPackage.isNullOrBlank()) {
                openMarket(context, appPackage, null)
            } else {
                ToolbarHelper.openUrl(context, "https://play.google.com/store/apps/details?id=$appPackage")
            }
        }
    }

    @JvmStatic
    fun openAppMarket(context: Context, appPackage: String, marketPackage: String?) =
        openMarket(context, appPackage, marketPackage)
}
