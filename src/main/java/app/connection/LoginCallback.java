package app.connection;

import com.kingschat.sdk.KcScopes;

/**
 * The login callback: exactly one of these is called for each login request.
 */
public interface LoginCallback {
  void onSuccess(String code, KcScopes scopes);

  void onCancel();

  void onError(Exception error);
}
