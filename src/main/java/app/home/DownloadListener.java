package app.home;

import app.media.Download;

/** The downloads screen behind DownloadAdapter's rows (DownloadsFragment). */
public interface DownloadListener {
    /** Plays a downloaded file. */
    void playItem(Download download);

    /** Lists the stored downloads again after one was removed. */
    void reloadDownloads();
}
