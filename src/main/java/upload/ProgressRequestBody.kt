/*
 * Streams a file as an OkHttp request body, reporting upload progress per chunk: writeTo reads up
 * to 8192 bytes into the sink, flushes them, then gives the listener that chunk's size, the
 * running total, the file length and the tag.
 */
package upload

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import w6.UploadCallback
import java.io.File

/** A file upload body that reports each chunk written to [listener], tagged with [tag]. */
class ProgressRequestBody(
    private val file: File,
    private val listener: UploadCallback,
    private val tag: String?
) : RequestBody() {

    override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var sent = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, 8192L)
                if (read == -1L) break
                sent += read
                sink.flush()
                // A 20000-byte file gives reads of 8192, 8192 and 3616, so sent is 8192, 16384 and
                // then 20000.
                listener.onProgress(read, sent, total, tag)
            }
        }
    }
}
