/*
 * Declares the sealed Screen type that navigation destinations implement and marks it
 * @Serializable under its own serial name, so kotlinx.serialization encodes any subclass
 * polymorphically with that subclass's SerialName as the type discriminator. The nested
 * typealiases only give each top-level destination a Screen-qualified name at compile time; they
 * add no serial names and change nothing in the encoded form.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Navigation destinations; serialized polymorphically by their serial names. */
@Serializable
@SerialName("com.pelbevex.nav.Screen")
sealed interface Screen
{
    // The screens are top-level classes of app.nav (serial names "com.pelbevex.nav.Screen.X"); callers name
    // them as Screen.X, and Screen.File is the directory screen Files, Screen.Pulls the Issues list.
    typealias Achievements = app.nav.Achievements
    // Aliases are resolved by the compiler, so renaming one breaks only source callers; previously
    // encoded screens depend on the target class's SerialName instead.
    typealias Actions = app.nav.Actions
    typealias Activity = app.nav.Activity
    typealias Artifacts = app.nav.Artifacts
    // Aliases of classes ending in Screen drop that suffix, as Authenticator does for
    // AuthenticatorScreen.
    typealias Authenticator = app.nav.AuthenticatorScreen
    typealias Blame = app.nav.Blame
    typealias Branches = app.nav.Branches
    typealias CodeSearch = app.nav.CodeSearchScreen
    typealias Collaborators = app.nav.Collaborators
    typealias CommitDetail = app.nav.CommitDetail
    // Screen.Commits reaches both Commits constructors, including the one whose defaults bit mask
    // nulls the optional filters.
    typealias Commits = app.nav.Commits
    typealias Compare = app.nav.Compare
    typealias Contributors = app.nav.Contributors
    typealias CreateRepo = app.nav.CreateRepoScreen
    typealias DiscussionDetail = app.nav.DiscussionDetail
    typealias Discussions = app.nav.Discussions
    typealias EditFile = app.nav.EditFile
    typealias EditProfile = app.nav.EditProfileScreen
    typealias EditRelease = app.nav.EditRelease
    // File and Files are one type, so a when over Screen needs a single is-branch for both.
    typealias File = app.nav.Files
    typealias FileFinder = app.nav.FileFinder
    typealias FileView = app.nav.FileView
    typealias Files = app.nav.Files
    typealias GistDetail = app.nav.GistDetail
    typealias GistEditor = app.nav.GistEditor
    typealias Gists = app.nav.Gists
    typealias HomeCustomize = app.nav.HomeCustomizeScreen
    typealias Insights = app.nav.Insights
    typealias Invitations = app.nav.InvitationsScreen
    typealias IssueDetail = app.nav.IssueDetail
    typealias Issues = app.nav.Issues
    typealias JobLog = app.nav.JobLog
    typealias Login = app.nav.LoginScreen
    typealias Logs = app.nav.LogsScreen
    typealias MyIssues = app.nav.MyIssues
    typealias NewIssue = app.nav.NewIssue
    typealias NewPull = app.nav.NewPull
    typealias Org = app.nav.OrgScreen
    typealias OrgDiagnostics = app.nav.OrgDiagnosticsScreen
    typealias Orgs = app.nav.OrgsScreen
    typealias Profile = app.nav.Profile
    typealias ProjectDetail = app.nav.ProjectDetail
    typealias Projects = app.nav.Projects
    typealias PullChecks = app.nav.PullChecks
    typealias PullFiles = app.nav.PullFiles
    // Pulls and Issues are the same class, so an is-check cannot tell these destinations apart.
    typealias Pulls = app.nav.Issues
    typealias Pushes = app.nav.Pushes
    typealias Reauthorize = app.nav.ReauthorizeScreen
    typealias RecentRepositories = app.nav.RecentRepositoriesScreen
    typealias Releases = app.nav.ReleasesScreen
    typealias Repo = app.nav.Repo
    typealias RepoSettings = app.nav.RepoSettings
    typealias Repos = app.nav.Repos
    typealias Root = app.nav.RootScreen
    typealias RunDetail = app.nav.RunDetail
    typealias RunWorkflow = app.nav.RunWorkflow
    typealias Search = app.nav.Search
    typealias SearchHistory = app.nav.SearchHistoryScreen
    typealias Settings = app.nav.SettingsScreen
    typealias StarLists = app.nav.StarLists
    typealias Tags = app.nav.Tags
    typealias UploadFiles = app.nav.UploadFilesScreen
    typealias Users = app.nav.Users
}
