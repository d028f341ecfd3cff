package com.pelbevex.data;

import i18n.Strings;
import kd.a0_2;
import app.json.b0_2;
import app.json.e0_2;
import app.json.j0_2;
import app.json.o_2;
import uc.m_2;

public final class StarFeedKt {
  /**
   * Throws unless the key holds a boolean primitive; a missing or non-boolean value asks the user
   * to refresh.
   */
  static final boolean requiredBoolean(e0_2 json, String key) {
    Boolean bool;
    Object value = json.get(key);
    j0_2 primitive = value instanceof j0_2 ? (j0_2) value : null;
    if (primitive != null && (bool = o_2.f(primitive)) != null) {
      return bool.booleanValue();
    }
    throw new IllegalStateException(Strings.text("Star 列表字段 {0} 不完整，请刷新", key).toString());
  }

  /**
   * Throws unless the key holds a JSON object; arrays and primitives are rejected.
   */
  static final e0_2 requiredObject(e0_2 json, String key) {
    e0_2 object;
    Object value = json.get(key);
    if (value instanceof e0_2) {
      object = (e0_2) value;
    } else {
      object = null;
    }
    if (object != null) {
      return object;
    }
    throw new IllegalStateException(Strings.text("Star 列表字段 {0} 不完整，请刷新", key).toString());
  }

  /**
   * Throws when the value is missing, JSON null, or blank; whitespace-only text counts as missing.
   */
  static final String requiredString(e0_2 json, String key) {
    String content;
    Object value = json.get(key);
    String result = null;
    j0_2 primitive = value instanceof j0_2 ? (j0_2) value : null;
    if (primitive != null) {
      a0_2 config = o_2.a;
      // A JSON null primitive is treated as absent, not as the text "null".
      if (primitive instanceof b0_2) {
        content = null;
      } else {
        content = primitive.b();
      }
      if (content != null) {
        if (!m_2.P(content)) {
          result = content;
        }
        if (result != null) {
          return result;
        }
      }
    }
    throw new IllegalStateException(Strings.text("Star 列表字段 {0} 不完整，请刷新", key).toString());
  }

  /**
   * Returns "" for a missing key, a non-primitive value, or JSON null; blank text is returned
   * unchanged.
   */
  static final String stringOrEmpty(e0_2 json, String key) {
    String content;
    Object value = json.get(key);
    j0_2 primitive = value instanceof j0_2 ? (j0_2) value : null;
    if (primitive != null) {
      a0_2 config = o_2.a;
      if (primitive instanceof b0_2) {
        content = null;
      } else {
        content = primitive.b();
      }
      if (content != null) {
        return content;
      }
    }
    return "";
  }
}
