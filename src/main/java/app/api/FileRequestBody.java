package app.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A picture file sent as a multipart part, in 8 KiB pieces; an owner that is an UploadListener
 * hears the percentage sent after each piece, on the upload thread.
 */
public final class FileRequestBody extends RequestBody {

    /** Implemented by a screen that shows the upload's progress. */
    public interface UploadListener {
        void onProgressUpdate(int percent);
    }

    public final File file;
    public final Object owner;

    public FileRequestBody(File file, Object owner) {
        this.file = file;
        this.owner = owner;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[8192];
        long sent = 0;
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                sink.write(buffer, 0, n);
                sent += n;
                if (owner instanceof UploadListener) ((UploadListener) owner).onProgressUpdate((int) (100 * sent / Math.max(1, file.length())));
            }
        }
    }
}
