/*
 * Streams one playlist segment from its URL into a local file and reports through the owner's
 * listener. When the owner's crypto holds a key, the bytes pass through the owner's cipher. The
 * last segment calls onComplete. Earlier segments publish a percentage that reaches onProgress on
 * the UI thread. Read and write errors go to onFailure.
 */
package app.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.crypto.CipherInputStream;

import app.log.AppLogger;

/**
 * Asynchronous task to handle downloading of segments
 */
public final class SegmentDownloader extends AsyncTask<Void, Integer, Void> {
  public final HlsDownload owner;
  public final URL url;
  public final String fileName;
  public final byte[] buffer;
  public final int segmentIndex;
  public final int segmentCount;

  public SegmentDownloader(HlsDownload owner, URL url, String fileName, byte[] buffer, int segmentIndex, int segmentCount) {
    super();
    this.owner = owner;
    this.url = url;
    this.fileName = fileName;
    this.buffer = buffer;
    this.segmentIndex = segmentIndex;
    this.segmentCount = segmentCount;
  }

  @Override
  public final Void doInBackground(Void... params) {
    byte[] bytes = buffer;

    InputStream inputStream = null;
    FileOutputStream fileOutputStream = null;
    String string;
    try {
      // Tests the key array, not hasKey, so a key assigned after construction still enables
      // decryption; the cipher must already be initialised by then.
      boolean keyEnabled = (owner.crypto.key != null);
      URL segmentURL = url;

      if (keyEnabled) {
        InputStream is = segmentURL.openStream();
        inputStream = new CipherInputStream(is, owner.crypto.cipher);
      } else {
        inputStream = segmentURL.openStream();
      }

      string = fileName;
      if (string != null) {
        File file = new File(string);
        // An existing file is appended to, so consecutive segments written to one name join into a
        // single file.
        fileOutputStream = new FileOutputStream(string, file.exists());
      } else {
        // File name from the last segment of the URL path
        String fileName = segmentURL.getPath();
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        // Without a name, the URL's last path element is used relative to the working directory,
        // and an existing file is overwritten.
        fileOutputStream = new FileOutputStream(fileName, false);
      }
      AppLogger.log("Downloading segment: " + segmentURL);

      int numRead;
      while ((numRead = inputStream.read(bytes)) >= 0) {
        fileOutputStream.write(bytes, 0, numRead);
      }

      // Indices are compared with the count as if they start at 1: only index == count counts as
      // finished.
      if (segmentIndex == segmentCount) {
        owner.listener.onComplete();
      } else {
        // Integer division truncates, so segment 1 of 3 reports 33 and segment 3 of 4 reports 75.
        int mPublishPercent = segmentIndex * 100 / segmentCount;
        publishProgress(mPublishPercent);
      }
    } catch (IOException error) {
      error.printStackTrace();
      owner.listener.onFailure(error);
    } finally {
      // What was opened is closed on a failure too.
      try {
        if (inputStream != null) inputStream.close();
        if (fileOutputStream != null) fileOutputStream.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  @Override
  public final void onProgressUpdate(Integer[] progress) {
    super.onProgressUpdate(progress);
    AppLogger.log("Progress:" + progress[0]);
    // Runs on the UI thread, so listeners may touch views.
    owner.listener.onProgress(progress[0]);
  }

  @Override
  public final void onPostExecute(Void result) {
    super.onPostExecute(result);
  }
}
