/*
 * Three logging levels, from Debug through Warn to Off.
 */
package app.chat;

public enum LogLevel {
  Debug,
  Warn,
  Off
}
