/*
 * Streams an HTTP(S) response body into a temporary ".part" file beside the target, then renames
 * it into place, so the target never holds a partial download. Progress goes out as whole-percent
 * Loading states, then Success; any exception thrown along the way becomes one Error state through
 * the catch operator, and the work runs on the IO dispatcher.
 */
package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Downloads a file over HTTP(S) into a local file, reporting progress as a flow. */
object RemoteFileDownloader {

    /**
     * Downloads [url] into [file] (parent folders are created, an old file is replaced). Emits
     * Loading while bytes arrive, then Success, or Error on any failure. Runs on the IO dispatcher.
     */
    fun download(url: String, file: File): Flow<DownloadState> = flow {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15_000
            connection.readTimeout = 30_000
            connection.instanceFollowRedirects = true
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // This is -1 when the server sends no length, so an unknown size emits just one
            // Loading(-1).
            val total = connection.contentLengthLong
            file.parentFile?.mkdirs()
            val partial = File(file.path + ".part")
            emit(DownloadState.Loading(if (total > 0) 0 else -1))
            connection.inputStream.use { input ->
                partial.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var done = 0L
                    var lastProgress = 0
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // Whole percent, e.g. 1500 of 2000 bytes gives 75; a state is emitted
                            // only when this value changes.
                            val progress = (done * 100 / total).toInt()
                            if (progress != lastProgress) {
                                lastProgress = progress
                                emit(DownloadState.Loading(progress))
                            }
                        }
                    }
                }
            }
            // renameTo does not overwrite on every platform, so an old file is removed first.
            if (file.exists()) file.delete()
            if (!partial.renameTo(file)) throw IOException("cannot move download to $file")
            emit(DownloadState.Success(file))
        } finally {
            connection.disconnect()
            // After a success the part file was already renamed and this does nothing; after a
            // failure it removes the partial bytes.
            File(file.path + ".part").delete()
        }
    }.catch { e -> emit(DownloadState.Error(e)) }.flowOn(Dispatchers.IO)
}
