package com.belvotec.webseries.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.listeners.EditSubmitListener;
import storage.secure.EncryptedPrefs;

/**
 * Edit profile: the name and a new picture; EditSubmitListener 0 saves (editUser, then
 * ActivityResponseCallback 3), 1 picks the picture.
 */
public class EditActivity extends AppCompatActivity {
    public static final int PICK_IMAGE = 1001;
    public TextInputEditText nameInput;
    public TextInputLayout nameInputLayout;
    public ImageView imageView;
    public ProgressDialog progressDialog;
    /** The picked picture, copied into the cache; null keeps the current one. */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        this.nameInput = (TextInputEditText) findViewById(R.id.text_input_editor_text_activity_edit_name);
        this.nameInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout_activity_edit_name);
        this.imageView = (ImageView) findViewById(R.id.image_view_activity_edit_image);
        this.nameInput.setText(new EncryptedPrefs(getApplicationContext()).getString2("NAME_USER"));
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.operation_progress));
        this.progressDialog.setCancelable(false);
        findViewById(R.id.button_activity_edit_save).setOnClickListener(new EditSubmitListener(this, 0));
        findViewById(R.id.button_activity_edit_image).setOnClickListener(new EditSubmitListener(this, 1));
    }

    /** Opens the picture picker; the result lands in onActivityResult. */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.edit_pick_image)), PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.imagePath = copyToCache(this, data.getData());
            this.imageView.setImageBitmap(this.imagePath == null ? null : BitmapFactory.decodeFile(this.imagePath));
        }
    }

    /** Copies a picked file into the cache so that it can be sent as a file; null on failure. */
    public static String copyToCache(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
