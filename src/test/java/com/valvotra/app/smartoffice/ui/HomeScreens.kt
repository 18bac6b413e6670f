package com.valvotra.app.smartoffice.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.valvotra.app.smartoffice.CloudSession.await
import com.valvotra.app.smartoffice.CloudSession.vm
import com.valvotra.app.smartoffice.R
import com.valvotra.app.smartoffice.ui.activity.MainActivity
import com.valvotra.app.smartoffice.ui.fragment.MainFragment
import com.valvotra.app.smartoffice.ui.fragment.home.HomeFragment
import com.valvotra.app.smartoffice.ui.fragment.home.deviceIndex.CheckInHomeFragment
import com.valvotra.app.smartoffice.viewmodel.BindGroupViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserSession
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The home screens' test steps against the cloud stand-in, shared by the home tests in this package. */
object HomeScreens {

    private val app get() = RuntimeEnvironment.getApplication()

    /** An operator's call to the stand-in (/debug/...). */
    fun debug(path: String, vararg params: Pair<String, String>): String =
        URL(System.getProperty("smartoffice.baseUrl") + "debug/" + path + "?" +
            params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }).readText()

    /** A signed-in call to the stand-in, with the session's token. */
    fun call(path: String): String = URL(System.getProperty("smartoffice.baseUrl") + path).openConnection()
        .apply { setRequestProperty("token", UserSession.getToken(app)) }.getInputStream().bufferedReader().readText()

    /** Binds a device of [model] to the organisation (the stand-in learns the model from a lookup first). */
    fun bind(sn: String, model: String, orgId: String, userId: String) {
        call("device/v2.0/device/findBySn?sn=$sn&model=$model")
        val bind = vm<BindGroupViewModel>()
        bind.bindDeviceToGroup(sn, orgId, userId)
        assertEquals(true, await(bind.getBindResult()) { it == true })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun navHost(main: MainActivity) = main.supportFragmentManager.primaryNavigationFragment as NavHostFragment

    /** The main screen's home tab, once its pages have loaded. */
    fun openHome(orgId: String, name: String): Pair<MainActivity, HomeFragment> {
        UserSession.setOrgId(app, orgId)
        UserSession.setOrgName(app, name)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to home(main)
    }

    /** The home tab of [main], once it has its view. */
    fun home(main: MainActivity): HomeFragment = await {
        idle()
        (navHost(main).childFragmentManager.primaryNavigationFragment as? MainFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull { it.view != null }
    }!!

    fun firstPage(home: HomeFragment): Fragment? =
        (home.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter as? FragmentStateAdapter)
            ?.takeIf { it.itemCount > 0 }?.createFragment(0)

    /** The home's first page, once it is a [T]. */
    inline fun <reified T : Fragment> homePage(home: HomeFragment): T = await { firstPage(home) as? T }!!

    /** The check-in home's status line, once it reads [text]. */
    fun status(checkIn: CheckInHomeFragment, text: String) =
        await { idle(); checkIn.view?.findViewById<TextView>(R.id.tv_check_content)?.text?.toString()?.takeIf { it == text } }

    /** The location permissions granted, location and GPS on. */
    fun grantLocation(): LocationManager {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return locationOn()
    }

    /** Location and GPS on, the last fix at [lat], [lng] (the permissions left as they are). */
    fun at(lat: Double, lng: Double) {
        shadowOf(locationOn()).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    private fun locationOn(): LocationManager {
        val location = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setLocationEnabled(true)
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return location
    }
}
