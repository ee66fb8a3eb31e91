/*
 * Dispatches the completion of a Play services Task by action code. Action 2 reads the device's
 * ANDROID_ID and sends it through the API's getDevice call, with a ResponseHandler of code 9 as
 * callback. Actions 3 to 5 copy a successful String result into the login activity's pendingEmail.
 * Codes above 5 pass the outcome on to a Kotlin continuation.
 */
package app.ui.listeners;

import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belvotec.webseries.ui.activities.HomeActivity;

import kotlin.coroutines.Continuation;

import app.api.ApiClient;
import app.api.MovieService;
import app.coroutines.ContinuationCallback;
import app.payment.ResponseHandler;

/**
 * What source must be depends on action: HomeActivity for 2, LoginCallback for 3 and 4,
 * LoginGoogleCallback for 5, and ContinuationCallback otherwise. Actions 0 and 1 do nothing.
 */
public final class TaskCompleteListener implements OnCompleteListener {

    public final int action;
    public final Object source;

    public TaskCompleteListener(Object source, int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        switch (action){

            case 0:
            case 1:
                break;

            case 2:
                HomeActivity activity = (HomeActivity) source;
                // ANDROID_ID is read through the application context's content resolver.
                String android_id = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                ApiClient.getClient().create(MovieService.class).getDevice(android_id).enqueue(new ResponseHandler(this, 9));
                break;

            case 3:
                // Only a successful task has a result (a failed one throws from getResult). The
                // result is cast to String and stored as pendingEmail.
                if (task.isSuccessful()) {
                    LoginCallback callback = (LoginCallback) source;
                    callback.activity.pendingEmail = (String) task.getResult();
                }
                break;

            case 4:
                // Action 4 does the same as 3 through the same LoginCallback cast.
                if (task.isSuccessful()) {
                    LoginCallback callback = (LoginCallback) source;
                    callback.activity.pendingEmail = (String) task.getResult();
                }
                break;

            case 5:
                if (task.isSuccessful()) {
                    // Here source is a LoginGoogleCallback, and its activity receives the email.
                    LoginGoogleCallback holder = (LoginGoogleCallback) source;
                    holder.activity.pendingEmail = (String) task.getResult();
                }
                break;

            default:
                // The exception is checked first: a failed task resumes with a failure, a
                // cancelled one without an exception cancels the continuation, and any other
                // completed task resumes with its result.
                final Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        ContinuationCallback continuation = (ContinuationCallback) source;
                        // cancel is given no cause.
                        continuation.cancel(null);
                    } else {
                        ContinuationCallback continuation = (ContinuationCallback) source;
                        continuation.resumeWith(task.getResult());
                    }
                } else {
                    Continuation continuation = (ContinuationCallback) source;
                    // createFailure wraps the exception so that resumeWith delivers it as a failed
                    // Result.
                    continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
                }
                break;

        }
    }
}
