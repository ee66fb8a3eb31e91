package app.download;

/**
 * The owner of a segment download (SegmentDownloader): the segment's encryption info and the
 * listener that hears its progress. The owner sets both before the task runs.
 */
public class HlsDownload {
    public CryptoInfo crypto;
    public DownloadListener listener;
}
