/*
 * Builds, once at class load, a shared composable lambda that wraps ActivityUtils.content under a
 * fixed integer key with tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentHolder {
   public static final ComposableLambda content;

   static {
      ActivityUtils body = ActivityUtils.content;
      content = ComposableLambdaKt.composableLambdaInstance(-773954579, false, body);
   }
}
