package app.ui3

/** A page a list is asked to show (scrollToTarget scrolls its list to it); its [page]'s number counts from 1. */
class PageTarget(val page: Page) {
    /** A numbered page. */
    class Page(val number: Int)
}
