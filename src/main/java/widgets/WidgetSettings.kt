package widgets

/**
 * The settings of a home-screen widget being configured, as app.ui4.DispatchLambda's default kind hands them to the
 * preview's restart entry ([WidgetComposables.ConfigPreview]). The configuration screen is not in the tree, so nothing
 * builds one and nothing reads it.
 */
class WidgetSettings
