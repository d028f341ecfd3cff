/*
 * Checked exception with a fixed message passed through Strings.translate when constructed.
 */
package com.pelbevex.data;

import app.i18n.Strings;

public final class StarSearchUnavailable extends Exception {
  public static final int $stable = 8;

  public StarSearchUnavailable() {
    super(Strings.translate("当前账号无法在服务端搜索 Star"));
  }
}
