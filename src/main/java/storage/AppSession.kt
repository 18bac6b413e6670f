package storage

import android.content.Context
import prefs.PrefsUtils
import util.AppContext

/**
 * The signed-in user's session, as stored by the preference delegates (key = snake_case of the
 * property name, see prefs.prefKey).
 */
object AppSession {

    /**
     * The stored values that belong to the signed-in account and its current organisation and
     * devices. Device-wide settings (privacy consent, guide shown, ad switches, the phone enabled
     * for fingerprint login, the last login phone, the device uuid) are kept on logout.
     */
    val SESSION_KEYS = listOf(
        "token", "expire", "user_id", "phone", "user_name", "user_avatar", "user_birthday", "user_sex",
        "user_area", "org_id", "org_name", "org_type", "org_avatar", "role", "is_su", "is_admin",
        "is_hide_group_mobile", "m_member_id", "m_seq_no", "origin_member_id",
        "check_in_token", "check_in_org_id", "check_in_member_id",
        "m_current_check_in_sn", "m_current_bgy_kq_sn", "m_current_printer_sn", "m_current_bgy_door_sn",
    )

    /** Ends the session: the stored account, organisation and device selection are removed. */
    @JvmStatic
    fun logout(context: Context) {
        val editor = PrefsUtils.getPrefs(context).edit()
        SESSION_KEYS.forEach { editor.remove(it) }
        editor.commit()
    }

    /** Same as [logout]: the stored account is removed (sign-out from settings or from a web page). */
    @JvmStatic
    fun clear(context: Context) = logout(context)

    /**
     * The values derived from the current organisation: the user's role and rights in it, the
     * member ids and the devices chosen in it. They are reloaded when the main screen starts.
     */
    val ORG_CACHE_KEYS = listOf(
        "role", "is_su", "is_admin", "org_type", "m_member_id", "m_seq_no", "origin_member_id",
        "check_in_token", "check_in_org_id", "check_in_member_id",
        "m_current_check_in_sn", "m_current_bgy_kq_sn", "m_current_printer_sn", "m_current_bgy_door_sn",
    )

    /**
     * After the organisation changed (joined, upgraded, super admin handed over, device unbound):
     * drops the values derived from the old organisation, keeping the login and the chosen
     * organisation id, so the restarted main screen reloads them for the current one.
     */
    @JvmStatic
    fun clear() {
        val editor = PrefsUtils.getPrefs(AppContext.getContext()).edit()
        ORG_CACHE_KEYS.forEach { editor.remove(it) }
        editor.commit()
    }

    /** Same as [clear]. */
    @JvmStatic
    fun clearSession() = clear()

    /** Same as [clear] (the account stays signed in). */
    @JvmStatic
    fun logout() = clear()

    /**
     * Writes the session values stored so far (e.g. a newly chosen organisation) to disk at once,
     * before the caller restarts the main screen.
     */
    @JvmStatic
    fun refresh() {
        PrefsUtils.getPrefs(AppContext.getContext()).edit().commit()
    }

    /**
     * The user chose an organisation by hand: a pending request (from a link or push) to open a
     * given group's page no longer applies.
     */
    @JvmStatic
    fun cancelJoinGroupInvite() {
        config.ApiConfig.targetGroupCode = null
    }
}
