/*
 * String store addressed by string keys, with reading, overwriting and removal.
 */
package com.pelbevex.data;

public interface LocalRecordStorage {
  String read(String key);
  void remove(String key);
  void write(String key, String value);
}
