package state

/**
 * The state of a user's page, as app.ui4.DispatchLambda kind 4 hands it to the page's restart entry
 * (ProfileComposables.UserProfileContent) with the owner and name the page was opened with. The page itself is not
 * in the tree, so nothing builds one and nothing reads it.
 */
class UserState
