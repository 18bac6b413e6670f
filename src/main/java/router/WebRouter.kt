package router

import androidx.navigation.NavDirections
import com.valvotra.app.smartoffice.NavigationDirections

/** The way to a web page inside the app: the main graph's web view screen, opened on [url]. */
object WebRouter {
    fun buildUrl(url: String): NavDirections = NavigationDirections.actionToWebViewFragment(url)
}

/** The same way to a web page, under the name the network-setup screens use. */
object RouteBuilder {
    fun webRoute(url: String): NavDirections = WebRouter.buildUrl(url)
}
