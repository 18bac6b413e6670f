package repository

import android.content.Context
import android.provider.ContactsContract
import app.api.OrganizationApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.LocalContactData
import com.valvotra.app.smartoffice.data.bean.MemberAddErrorInfo

/** The phone's contacts, and adding several of them to an organisation at once. */
class LocalContactRepository {

    /** Contacts with a phone number whose name or number contains [string] (all when blank). */
    fun searchContacts(context: Context, string: String): MutableList<LocalContactData> {
        val out = mutableListOf<LocalContactData>()
        val seen = HashSet<String>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: ""
                val mobile = (cursor.getString(1) ?: "").replace(Regex("[^0-9+]"), "")
                if (mobile.isEmpty() || !seen.add(mobile)) continue
                if (string.isBlank() || name.contains(string) || mobile.contains(string)) {
                    out.add(LocalContactData(name, mobile))
                }
            }
        }
        return out
    }

    /** {org_id, member_list: [{name, mobile}]}; answers the contacts that could not be added. */
    suspend fun addMembers(params: Map<String, Any?>): BaseApiResponse<MutableList<MemberAddErrorInfo?>?> =
        Api.of<OrganizationApi>().addMembers(params).await()
}
