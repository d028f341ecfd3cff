package app.widgets

/** Icon slots drawn in the palette's colours: EditorDialogLambda's (colors, id), id 20 the chevron of a list's button. */
typealias ThemedIcons = app.ui3.EditorDialogLambda
