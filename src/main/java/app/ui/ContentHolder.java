package app.ui;

import composable.ComposableLambda;

/**
 * Holds a single shared ComposableLambda that is built once in the static initializer.
 */
public abstract class ContentHolder {
   public static final ComposableLambda content;

   static {
      ActivityUtils body = ActivityUtils.content;
      // The numeric key identifies this lambda to the composable runtime. Changing it gives the
      // lambda a different identity.
      content = new ComposableLambda(-773954579, body, false);
   }
}
