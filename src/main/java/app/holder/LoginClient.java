package app.holder;

/**
 * The login manager, one per process; LoginResultCallback takes it as its owner.
 */
public final class LoginClient {
  public static volatile LoginClient instance;

  /** The int is not used. */
  public LoginClient(int unused) {
  }
}
