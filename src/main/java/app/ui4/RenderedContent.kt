package app.ui4

/** Content already rendered for display, such as [HtmlContent]. */
interface RenderedContent
