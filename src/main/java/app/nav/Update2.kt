/*
 * Holds a possibly null InputLink, referred to here as Link.
 */
package app.nav

import app.nav.InputLink as Link

data class Update(val link: Link?)
