package download

import java.io.File

/** Progress of a file download, as emitted by [RemoteFileDownloader.download]. */
sealed class DownloadState {
    /** Bytes are arriving; [progress] is 0..100, or -1 when the size is unknown. */
    data class Loading(val progress: Int) : DownloadState()

    /** The whole file is in [file]. */
    data class Success(val file: File) : DownloadState()

    /** The download failed; a partial file was removed. */
    data class Error(val throwable: Throwable) : DownloadState()
}
