/*
 * Sends the payloads of all writes to GitHub.createTree on tree.
 */
package com.pelbevex.data

import app.i18n.Strings

suspend fun createTreeChecked(
    owner: String,
    name: String,
    tree: String,
    part: List<TreeWrite>,
): String =
    try {
      GitHub.createTree(owner, name, tree, part.map { it.payload() })
    } catch (e: ApiException) {
      // A case-insensitive "not a valid blob" error keeps its code but gets a localized re-upload
      // message.
      if (e.message.orEmpty().contains("not a valid blob", true)) {
        throw ApiException(
            e.code,
            Strings.localized("GitHub 说文件对象还不存在（上传可能没完成），请重新上传一次"))
      }
      throw e
    }
