package screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pelbevex.data.DiscussionCategory

/**
 * The new discussion's and reply's form fields (app.ui.DiscussionEditorContent kind 2): kind 3 takes the title's
 * text, kind 4 the body's TextFieldValue into [field]; either marks the form [edited].
 */
class DraftFieldSetter(private val edited: MutableState<Any?>, private val field: MutableState<Any?>, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        field.value = value
        edited.value = true
        return Unit
    }
}

/** The form's category dropdown (kind 3): the picked position's category becomes [categoryId]; the form is [edited]. */
class DiscussionEditorCategorySelector(
    private val categories: List<DiscussionCategory>, private val edited: MutableState<Any?>,
    private val categoryId: State<Any?>, private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        (categoryId as MutableState<Any?>).value = categories[index as Int].id
        edited.value = true
        return Unit
    }
}
