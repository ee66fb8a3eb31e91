// Stand-in for Firebase's StorageReference: a path in FirebaseStorage, to upload to and read back from.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    /** Names from the root, joined by "/"; "" is the root. */
    public final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(storage, joined);
    }

    public UploadTask putBytes(byte[] bytes) {
        synchronized (storage) {
            storage.objects.put(path, bytes.clone());
        }
        return new UploadTask(new UploadTask.TaskSnapshot(this, bytes.length), null);
    }

    /** Reads the file (file: paths directly, other addresses through the app's ContentResolver). */
    public UploadTask putFile(Uri uri) {
        Context context = FirebaseApp.contextOrNull();
        try (InputStream in = "file".equals(uri.getScheme()) || uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : context == null ? null : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] bytes = in.readAllBytes();
            return putBytes(bytes);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(null, e);
        }
    }

    /**
     * A local address of the stored bytes: they are copied to a file in the app's cache folder
     * (the temp folder before FirebaseApp is set up), so image loaders can show them.
     */
    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            return Task.forException(new IOException("Object does not exist at location: " + path));
        }
        Context context = FirebaseApp.contextOrNull();
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File file = new File(dir, "firebase-storage/" + path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return Task.forException(e);
        }
        return Task.forResult(Uri.fromFile(file));
    }
}
