/*
 * Reads single fields from a star list JSON object. The three required helpers throw
 * IllegalStateException when the field is absent or has the wrong shape. The message is formatted
 * by Strings.text with the field key, so every incomplete field gives the same error naming that
 * key. stringOrEmpty falls back to an empty string instead.
 */
package com.pelbevex.data;

import app.i18n.Strings;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import app.json.o_2;
import uc.m_2;

public final class StarFeedKt {
  /**
   * An absent key reads as null from the map and fails the instanceof check. A present primitive
   * still fails unless o_2.f returns a non-null Boolean.
   */
  static final boolean requiredBoolean(JsonObject json, String key) {
    Boolean bool;
    Object value = json.get(key);
    JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
    if (primitive != null && (bool = o_2.f(primitive)) != null) {
      return bool.booleanValue();
    }
    throw new IllegalStateException(Strings.text("Star 列表字段 {0} 不完整，请刷新", key).toString());
  }

  /**
   * Only a JSON object passes; a missing key, JSON null, an array or a primitive all throw.
   */
  static final JsonObject requiredObject(JsonObject json, String key) {
    JsonObject object;
    Object value = json.get(key);
    if (value instanceof JsonObject) {
      object = (JsonObject) value;
    } else {
      object = null;
    }
    if (object != null) {
      return object;
    }
    throw new IllegalStateException(Strings.text("Star 列表字段 {0} 不完整，请刷新", key).toString());
  }

  static final String requiredString(JsonObject json, String key) {
    String content;
    Object value = json.get(key);
    String result = null;
    JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
    if (primitive != null) {
      InlineClassDescriptor config = o_2.a;
      // JsonNull is itself a JsonPrimitive, so it is singled out here and treated like a missing
      // field.
      if (primitive instanceof JsonNull) {
        content = null;
      } else {
        content = primitive.getContent();
      }
      if (content != null) {
        // Non-string primitives are not rejected by kind; their text content goes through the same
        // m_2.P test, and if P holds, result stays null and the method throws.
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
   * Lenient counterpart. A missing key, JSON null, an object or an array all yield "", and a
   * primitive returns its content, so {"name": 5} gives "5".
   */
  static final String stringOrEmpty(JsonObject json, String key) {
    String content;
    Object value = json.get(key);
    JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
    if (primitive != null) {
      InlineClassDescriptor config = o_2.a;
      if (primitive instanceof JsonNull) {
        content = null;
      } else {
        content = primitive.getContent();
      }
      if (content != null) {
        return content;
      }
    }
    return "";
  }
}
