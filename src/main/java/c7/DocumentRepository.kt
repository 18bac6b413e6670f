/*
 * Sends a document to the file API for a printable preview and reads the conversion's state at a
 * given URL. Both calls answer with a PrintFileTransformModel.
 */
package c7

import app.api.FileApi
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse
import com.valvotra.app.smartoffice.data.bean.PrintFileTransformModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import repository.Api
import repository.await

/** A document sent for conversion to a printable preview, and the conversion's state. */
class DocumentRepository {

    suspend fun getFileTransform(url: String): BaseApiResponse<PrintFileTransformModel> = Api.of<FileApi>().fileTransform(url).await()

    /**
     * The multipart API instance is used because the document goes as a MultipartBody.Part, with
     * the text fields of params sent as parts beside it.
     */
    suspend fun uploadFile(url: String, params: Map<String, RequestBody>, file: MultipartBody.Part): BaseApiResponse<PrintFileTransformModel> =
        Api.of<FileApi>(multipart = true).uploadForPrint(url, params, file).await()
}
