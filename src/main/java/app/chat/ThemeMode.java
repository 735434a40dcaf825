/*
 * Four theme choices: follow the tenant, follow the system, or a fixed light or dark theme.
 */
package app.chat;

public enum ThemeMode {
  FollowTenant,
  FollowSystem,
  Light,
  Dark
}
