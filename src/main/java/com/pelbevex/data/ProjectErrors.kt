/*
 * Builds localized project error messages and sorts errors into kinds. ofMessage matches a thrown
 * message against those same messages and passes anything unmatched to classify, which checks the
 * error code and the text.
 */
package com.pelbevex.data

import app.i18n.Strings

/** Projects 错误的提示文案与分类 helper。 */
object ProjectErrors {
  /** 无权访问提示的前缀。 */
  val FORBIDDEN_PREFIX: String get() = Strings.localize("无权访问此项目：")
  val NOT_FOUND_MESSAGE: String get() = Strings.localize("未找到项目，或当前账号没有访问权限")
  val READ_SCOPE_MESSAGE: String
    get() = Strings.localize("当前授权缺少 read:project 权限，无法读取 GitHub Projects。") +
      Strings.localize("请重新授权登录；如使用 Token 登录，请为 Token 勾选 project（或 read:project）权限。")
  /** 项目写操作缺 project 权限时的统一提示。 */
  val WRITE_SCOPE_MESSAGE: String
    get() = Strings.localize("当前授权缺少 project 写入权限，无法修改项目。") +
      Strings.localize("请重新授权登录；如使用 Token 登录，请为 Token 勾选 project 权限。")

  /**
   * 已抛出异常的 message 识别。
   * - 等于读 / 写权限提示 → Scope
   * - 以 "无权访问此项目：" 开头 → Forbidden
   * - 等于 "未找到项目，..." → NotFound
   * - 其它交给 [classify] 处理（可能是 scope）。
   */
  fun ofMessage(message: String?): ProjectErrorKind {
    if (message == null) return ProjectErrorKind.Other
    // This is exact equality, so a message with extra text around a permission notice is not
    // caught here.
    if (message == READ_SCOPE_MESSAGE || message == WRITE_SCOPE_MESSAGE) return ProjectErrorKind.Scope
    if (message.startsWith(FORBIDDEN_PREFIX)) return ProjectErrorKind.Forbidden
    if (message == NOT_FOUND_MESSAGE) return ProjectErrorKind.NotFound
    // Unmatched messages arrive without a code, so only the text checks in classify can mark them
    // Scope.
    return classify(null, message)
  }

  /** 按错误码与文案判定属于哪类项目错误。 */
  fun classify(code: String?, message: String?): ProjectErrorKind {
    // A null message becomes empty, so every contains check fails.
    val m = message ?: ""
    return when {
      code == "INSUFFICIENT_SCOPES" -> ProjectErrorKind.Scope
      // The text checks run before the FORBIDDEN and NOT_FOUND codes, so a FORBIDDEN error whose
      // text mentions read:project is Scope.
      m.contains("read:project") || m.contains("required scopes", ignoreCase = true) ||
        m.contains("INSUFFICIENT_SCOPES") -> ProjectErrorKind.Scope
      code == "FORBIDDEN" -> ProjectErrorKind.Forbidden
      code == "NOT_FOUND" -> ProjectErrorKind.NotFound
      else -> ProjectErrorKind.Other
    }
  }
}
