package model

/**
 * What a load has given so far (app.ui4.LabelSelectionAction reads the loaded labels through it): [data] once
 * loaded, null before.
 */
class LoadResult<T>(val data: T?)
