/*
 * Handles the completion of a Google Play Services task for the login screen, with the
 * constructor's mode choosing what the result means. In mode 0 a successful result is read as a
 * string and kept as the activity's pending email. In any other mode, success writes the signed-in
 * user's profile to the realtime database.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.belvotec.webseries.ui.activities.LoginActivity;

import java.util.HashMap;

public final class LoginTaskListener implements OnCompleteListener {

    public final int mode;
    public final LoginActivity activity;

    public LoginTaskListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            // Mode 0 ignores failure without logging, and pendingEmail keeps its previous value.
            case 0:
                if (task.isSuccessful()) {
                    activity.pendingEmail = (String) task.getResult();
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    Log.d("LoginActivity", "signInWithCredential:success");
                    FirebaseUser currentUser = activity.mAuth.getCurrentUser();
                    // The record stores the uid, display name and photo URL string, and holds null
                    // for the profile when the user has no photo.
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", currentUser.getUid());
                    hashMap.put("name", currentUser.getDisplayName());
                    hashMap.put("profile", currentUser.getPhotoUrl() != null ? currentUser.getPhotoUrl().toString() : null);
                    // The write goes to users/<uid>, so signing in again replaces that user's
                    // earlier record.
                    activity.mRef.getReference().child("users").child(currentUser.getUid()).setValue(hashMap);
                    Log.d("LoginActivity", "onComplete: " + currentUser.getDisplayName());
                } else {
                    Log.d("LoginActivity", "onComplete: login faileddddd");
                }
        }
    }
}
