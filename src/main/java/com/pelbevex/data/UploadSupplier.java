/*
 * Opens content for a bound upload item through one of four GitUpload openers picked by kind, with
 * 0 to 2 handled explicitly and the default taking any other value. The bound Function1 is passed
 * to each opener along with the item.
 */
package com.pelbevex.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Supplies the content of a bound upload item, chosen by kind. */
public final class UploadSupplier implements Function0 {

  public final int kind;
  public final Function1 fn;
  public final UploadItem item;

  public UploadSupplier(Function1 fn, UploadItem item, int kind) {
    this.kind = kind;
    this.fn = fn;
    this.item = item;
  }

  @Override
  public Object invoke() {
    Object result;
    switch (kind) {
      case 0:
        result = GitUpload$scan$2$1.openStream(fn, item);
        break;
      case 1:
        result = GitUpload$scan$2$d$1.openStream(fn, item);
        break;
      case 2:
        result = GitUpload.openItem(fn, item);
        break;
      default:
        result = GitUpload.openItemContent(fn, item);
        break;
    }
    return result;
  }
}
