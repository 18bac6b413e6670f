package w6

/** Progress of one file upload: bytes of the last chunk, bytes sent so far, total size; tag names the upload. */
interface UploadCallback {
    fun onProgress(offset: Long, totalSent: Long, totalSize: Long, tag: String?)

    fun onError(errorCode: Int, msg: String?)
}
