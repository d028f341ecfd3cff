package model

/**
 * The "assign to Copilot" button under an issue's assignees (app.ui4.DispatchLambda kind 14): [busy] while an
 * assignment runs (the button is then disabled, muted and says it is assigning), [onClick] the tap that starts one
 * (app.ui4.DraftAction kind 1).
 */
class ButtonState(val busy: Boolean, val onClick: Function0<*>)
