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
        "token", "user_id", "phone", "user_name", "user_avatar", "user_birthday", "user_sex",
        "user_area", "org_id", "org_name", "org_type", "role", "is_su", "is_admin",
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

    /**
     * Writes the session values stored so far (e.g. a newly chosen organisation) to disk at once,
     * before the caller restarts the main screen.
     */
    @JvmStatic
    fun refresh() {
        PrefsUtils.getPrefs(AppContext.getContext()).edit().commit()
    }
}
