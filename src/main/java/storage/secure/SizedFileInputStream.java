/*
 * Opens a file for reading but reports a caller-supplied length from available instead of asking
 * the file.
 */
package storage.secure;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class SizedFileInputStream extends FileInputStream {
    public final long length;

    public SizedFileInputStream(final File file, final long length) throws FileNotFoundException {
        super(file);
        this.length = length;
    }

    @Override
    public final int available() {
        // Returns the same number on every call, however much has been read; the int cast keeps
        // only the low 32 bits, so a length above Integer.MAX_VALUE wraps.
        return (int) length;
    }
}
