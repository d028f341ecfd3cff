package app.ui4

class ScreenState {

    /**
     * Holds the draft value, which starts empty. The draft getter casts it back to that type.
     */
    val draftState = g2.s_2.A(n4.w_2("", 0L, 6))

    val contentState = g2.s_2.A("")

    val errorMessage = g2.s_2.A<String?>(null)

    val loading = g2.s_2.A(false)

    val draft: n4.w_2
        get() = draftState.value as n4.w_2

    /**
     * Content is backed by observable state, so setting it triggers recomposition of readers.
     */
    var content: String
        get() = contentState.value as String
        set(value) {
            contentState.value = value
        }
}
