/*
 * String-keyed store whose write returns a boolean; it offers no removal.
 */
package com.pelbevex.data;

public interface StarListStorage {
  String read(String key);
  boolean write(String key, String value);
}
