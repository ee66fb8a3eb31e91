package app.download;

import java.io.IOException;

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
  /**
   * A segment that could not be read or written: neither onProgress nor onComplete follows it.
   */
  void onFailure(IOException error);
}
