/*
 * Handles the two buttons of the profile edit screen: kind 0 validates the name, optionally
 * attaches the chosen image as a multipart part, and sends the edit request with the stored user
 * id and token, while any other kind opens the image picker. It reads the activity's input fields,
 * image path and progress dialog directly, so those must exist before a click.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.FileRequestBody;
import app.api.MovieService;
import app.payment.ActivityResponseCallback;
import app.res.AppStrings;
import app.resources.ToastUtil;
import storage.secure.EncryptedPrefs;

import com.belvotec.webseries.ui.activities.EditActivity;

import java.io.File;

import okhttp3.MultipartBody;

public final class EditSubmitListener implements View.OnClickListener {

    private final int kind;
    private final EditActivity activity;

    public EditSubmitListener(EditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.kind != 0) {
            this.activity.selectImage();
            return;
        }
        boolean formCheck = false;
        // The name fails when its trimmed text is empty or its untrimmed length is under 3, so "
        // ab" passes while "ab" does not.
        if (this.activity.nameInput.getText().toString().trim().isEmpty() || this.activity.nameInput.getText().length() < 3) {
            this.activity.nameInputLayout.setError(this.activity.getString(AppStrings.error_short_value));
            if (this.activity.nameInput.requestFocus()) {
                // The keyboard is forced open only when the name field actually took focus.
                this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        } else {
            formCheck = true;
            this.activity.nameInputLayout.setErrorEnabled(false);
        }
        if (formCheck) {
            this.activity.progressDialog.show();

            EncryptedPrefs prefs = new EncryptedPrefs(activity.getApplicationContext());
            MovieService service = ApiClient.getClient().create(MovieService.class);
            MultipartBody.Part part = null;

            if (this.activity.imagePath != null) {
                File file = new File(this.activity.imagePath);
                // Whole mebibytes, rounded down: 25,000,000 bytes gives 23 and is rejected, while
                // any file under 21 MiB gives at most 20 and passes.
                long size = file.length() / 1024 / 1024;
                if (Integer.parseInt(String.valueOf(size)) > 20) {
                    ToastUtil.makeText(activity.getApplicationContext(), "Max file size allowed 20M", Toast.LENGTH_LONG).show();
                    // The dialog shown above is closed here because no request is sent on this
                    // path.
                    this.activity.progressDialog.dismiss();
                    return;
                }
                Log.v("SIZE", "" + file.getName());

                File certFile = new File(this.activity.imagePath);
                FileRequestBody certRequestBody = new FileRequestBody(certFile, this.activity);
                // Sent under the form field name uploaded_file; part stays null when no image was
                // picked.
                part = MultipartBody.Part.createFormData("uploaded_file", certFile.getName(), certRequestBody);
            }
            String userId = prefs.getString2("ID_USER");
            String userToken = prefs.getString2("TOKEN_USER");
            service.editUser(part, Integer.parseInt(userId), userToken, this.activity.nameInput.getText().toString().trim())
                    .enqueue(new ActivityResponseCallback(prefs, 3, this.activity));
        }
    }
}
