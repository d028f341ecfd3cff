package app.screens

/** How the value of a status row is coloured: plain text, or the palette's positive, negative or caution tone. */
enum class StatusStyle { Normal, Positive, Negative, Caution }
