package app.download2;

/**
 * Download segment progress signals
 */
public interface DownloadListener {
  void onStart();
  void onProgress(int progress);
  /**
   * For the last segment this is called instead of onProgress.
   */
  void onComplete();
}
