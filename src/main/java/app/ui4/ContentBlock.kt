package app.ui4

/** A block of a file's content as the viewer shows it, such as [Code]. */
interface ContentBlock
