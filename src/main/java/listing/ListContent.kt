package listing

/**
 * The done list's content as SelectionBar builds it (list, colours, state, the two row taps, kind 11): the first
 * commit's ContentBuilder kind 11 (the note that done threads are kept on this device, the empty state, each row).
 */
typealias ListContent = com.pelbevex.ui.ContentBuilder
