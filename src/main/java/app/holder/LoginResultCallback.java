package app.holder;

import android.app.Activity;
import android.content.Intent;

import app.connection.LoginCallback;

import com.kingschat.sdk.KcScopes;

/**
 * Keeps only the callback; the owner argument is not stored.
 */
public final class LoginResultCallback {
  public final LoginCallback delegate;

  public LoginResultCallback(LoginClient owner, LoginCallback delegate) {
    this.delegate = delegate;
  }

  /**
   * RESULT_OK carries the code and the scopes; RESULT_CANCELED is a cancel; anything else is an
   * error, with the app's error_message when it gave one.
   */
  public boolean onActivityResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      delegate.onSuccess(data.getStringExtra("code"), new KcScopes(data.getStringArrayListExtra("accepted_scopes"), data.getStringArrayListExtra("rejected_scopes")));
    } else if (resultCode == Activity.RESULT_CANCELED) {
      delegate.onCancel();
    } else {
      String message = data == null ? null : data.getStringExtra("error_message");
      delegate.onError(new Exception(message != null ? message : "No response for KingsChat"));
    }
    return true;
  }
}
