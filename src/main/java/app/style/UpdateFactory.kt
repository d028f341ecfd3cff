package app.style

/**
 * Constructor reference, so calling UpdateFactory(...) builds a SubscriptionHandler.
 */
val UpdateFactory = ::SubscriptionHandler
