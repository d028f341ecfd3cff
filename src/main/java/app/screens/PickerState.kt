package app.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** What the user typed into an item picker's filter field; the picker shows only the items that contain it. */
class PickerState {
    var query by mutableStateOf("")
}
