/*
 * Exposes LauncherHolder's constructor as a function reference named UpdateFactory.
 */
package app.style

import contracts.LauncherHolder as SubscriptionHandler
val UpdateFactory = ::SubscriptionHandler
