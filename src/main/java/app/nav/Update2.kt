package app.nav

/**
 * link is nullable, so an Update may carry no link.
 */
data class Update(val link: Link?)
