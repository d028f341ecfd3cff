package app.ui4

import com.pelbevex.data.ProjectOption

/**
 * The option picked for a project item's single-select field, as the board's column menu sets it;
 * a null option stands for the column without a value.
 */
class OptionItem(val option: ProjectOption?)
