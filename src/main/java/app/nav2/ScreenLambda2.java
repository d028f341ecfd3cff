/*
 * Composable bodies for several settings, notification, search and tab-icon screens, packed into
 * one Function2 whose kind picks the branch in invoke. Each constructor stores its arguments in
 * the shared slots first, second, third, enabled and value, which invoke casts back to the types
 * that kind expects. Kinds 0 to 2 and 26 to 28 have their own branches, while kind 3 and any other
 * value fall through to the search-results call. Branches 0, 26 and 27 check the changed flags and
 * may skip; the others forward straight to another composable.
 */
package app.nav2;

import app.nav.Tab;
import app.theme.ThemeColors;
import app.ui.screens.ComposeLambda2;
import app.ui3.IssueUiUtils;
import app.ui4.BoxKt;
import app.ui4.NotificationUiKt;
import app.ui4.SearchResultsKt;
import app.ui4.SettingsSections;

import c2.z_2;

import com.pelbevex.data.Notification;

import androidx.compose.runtime.Composer;
import app.state.s_2;
import androidx.compose.runtime.State;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.i18n.Strings;
import app.nav.NavigationController;
import app.ui.LockStateLambda;
import app.ui3.FormControls;
import app.ui3.SettingsAction;
import app.ui3.SettingsToggle;
import app.ui4.StateUpdater2;
import com.pelbevex.R;
import com.pelbevex.data.AppLock;

public final class ScreenLambda2 implements Function2 {
	/**
	 * Set to 0 through 3 by the fixed constructors, or to the caller's value by the three
	 * constructors that take kind.
	 */
	public final int kind;
	public final Object first, second, third;
	public final boolean enabled;
	/**
	 * Holds a tint, a count or changed flags depending on kind; it is 0 for kinds 26 and 27.
	 */
	public final int value;

	public ScreenLambda2(final Tab destination, final int tint, final boolean enabled, final ThemeColors palette, final State notificationCount) {
		this.kind = 0;
		this.first = destination;
		this.value = tint;
		this.enabled = enabled;
		this.second = palette;
		this.third = notificationCount;
	}

	/**
	 * The stored value is the final argument, which is later passed last to BoxKt.emptyState.
	 */
	public ScreenLambda2(final String enableViewerMode, final String presentOnboarding, final boolean enabled, final Function0 onCopyCode, final int tint, final int notificationCount) {
		this.kind = 1;
		this.first = enableViewerMode;
		this.second = presentOnboarding;
		this.enabled = enabled;
		this.third = onCopyCode;
		this.value = notificationCount;
	}

	public ScreenLambda2(final Notification notification, final boolean enabled, final Function0 onMarkRead, final Function0 onDelete, final int tint) {
		this.kind = 2;
		this.first = notification;
		this.enabled = enabled;
		this.second = onMarkRead;
		this.third = onDelete;
		this.value = tint;
	}

	/**
	 * Kind 3 has no case of its own; invoke reaches it through default.
	 */
	public ScreenLambda2(final String search, final boolean enabled, final LazyListState focusRequester, final int tint, final Function1 onOpenIssue, final int palette) {
		this.kind = 3;
		this.first = search;
		this.enabled = enabled;
		this.second = focusRequester;
		this.value = tint;
		this.third = onOpenIssue;
	}

	/** Kind 28: restart lambda of SettingsSections.accelerationAndProxySection, run again with its callbacks and flags. */
	public ScreenLambda2(final int changed, final int kind, final Function0 onAddNode, final Function0 onApiProxy, final Function0 onLoginProxy) {
		this.kind = kind;
		this.value = changed;
		this.first = onAddNode;
		this.second = onApiProxy;
		this.third = onLoginProxy;
		this.enabled = false;
	}

	/** Kind 26: the app lock list of SettingsSections.appLockSection (its error message and relock dialog flag). */
	public ScreenLambda2(final Context context, final State errorMessage, final MutableState relockOpen, final int kind) {
		this.kind = kind;
		this.first = context;
		this.second = errorMessage;
		this.third = relockOpen;
		this.enabled = false;
		this.value = 0;
	}

	/** Kind 27: the login duration list of SettingsSections.loginDurationSection. */
	public ScreenLambda2(final NavigationController navigator, final Context context, final ThemeColors palette, final int kind) {
		this.kind = kind;
		this.first = navigator;
		this.second = context;
		this.third = palette;
		this.enabled = false;
		this.value = 0;
	}

	@Override
	public Object invoke(final Object composer, final Object p2) {
		return switch (this.kind) {
			case 0 -> {
				Tab destination = (Tab)this.first;
				ThemeColors palette = (ThemeColors)this.second;
				State notificationCount = (State)this.third;
				Composer $composer = (Composer)composer;
				// p2 must be a boxed Integer holding the changed flags.
				int $changed = (Integer)p2;
				if ($composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					// show a badge on the notifications tab while there are unread notifications
					if (destination == Tab.Notifications && ((Number)notificationCount.getValue()).intValue() > 0) {
						$composer.startReplaceGroup(-1618262787);
						ComposableLambda overlay = r2.i.d(-1137271958, new ComposeLambda2(5, palette, notificationCount), $composer);
						// The palette and the notification-count state go to the overlay, while
						// value, palette and enabled go to RepoBadgeLambda.
						z_2.b(overlay, null, r2.i.d(-465439064, new RepoBadgeLambda(this.value, palette, this.enabled), $composer), $composer, 390);
						$composer.endReplaceGroup();
					} else {
						$composer.startReplaceGroup(-1617978858);
						// Without a badge, the plain icon uses value as its image and picks
						// activeIcon or inactiveIcon by enabled.
						IssueUiUtils.IconImage(this.value, this.enabled ? palette.activeIcon : palette.inactiveIcon, 22, null, null, $composer, 384, 24);
						$composer.endReplaceGroup();
					}
				} else {
					$composer.skipToGroupEnd();
				}

				yield Unit.INSTANCE;
			}
			case 1 -> {
				String enableViewerMode = (String)this.first;
				String presentOnboarding = (String)this.second;
				Function0 onCopyCode = (Function0)this.third;
				Composer $composer = (Composer)composer;
				BoxKt.emptyState(enableViewerMode, presentOnboarding, this.enabled, onCopyCode, $composer, s_2.M(1), this.value);
				yield Unit.INSTANCE;
			}
			case 2 -> {
				Notification notification = (Notification)this.first;
				Function0 onMarkRead = (Function0)this.second;
				Function0 onDelete = (Function0)this.third;
				Composer $composer = (Composer)composer;
				// OR-ing in 1 sets the low changed bit, e.g. value 4 becomes 5 before s_2.M.
				NotificationUiKt.NotificationItem(notification, this.enabled, onMarkRead, onDelete, $composer, s_2.M(this.value | 1));
				yield Unit.INSTANCE;
			}
			case 26 -> {
				Context context = (Context)this.first;
				MutableState errorMessage = (MutableState)this.second;
				MutableState relockOpen = (MutableState)this.third;
				Composer $composer = (Composer)composer;
				int $changed = (Integer)p2;
				if ($composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					// The switch changes the lock only after the system check; its error goes to errorMessage.
					boolean lockEnabled = AppLock.INSTANCE.getLockEnabled();
					// The toggle callback is remembered and rebuilt only when context changes or
					// nothing is stored yet, so recomposition reuses one instance.
					boolean contextChanged = $composer.changed(context);
					Object onToggle = $composer.rememberedValue();
					if (contextChanged || onToggle == Composer.Companion.getEmpty()) {
						onToggle = new SettingsToggle(context, errorMessage, 7);
						$composer.updateRememberedValue(onToggle);
					}
					FormControls.switchRow(Strings.localize("应用锁"), null, lockEnabled, true, (Function1)onToggle, $composer, 0, 2);
					// The relock delay only matters while the lock is on.
					if (lockEnabled) {
						// The two branches open groups with different keys but share the
						// endReplaceGroup below, so the relock row's remembered callback lives
						// only in the enabled group.
						$composer.startReplaceGroup(-1683380061);
						Object onRelock = $composer.rememberedValue();
						// Unlike the toggle, this callback has no key and is built once for as
						// long as the group stays in the composition.
						if (onRelock == Composer.Companion.getEmpty()) {
							onRelock = new StateUpdater2(relockOpen, 24);
							$composer.updateRememberedValue(onRelock);
						}
						// The subtitle comes from LockStateLambda.relockLabel applied to the
						// current timeout.
						IssueUiUtils.NavigationRow(R.drawable.oc_clock, Strings.localize("离开后重新锁定"), null, LockStateLambda.relockLabel(AppLock.INSTANCE.getTimeout()), null, (Function0)onRelock, $composer, 0, 20);
					} else {
						$composer.startReplaceGroup(-1683375000);
					}
					$composer.endReplaceGroup();
				} else {
					$composer.skipToGroupEnd();
				}
				yield Unit.INSTANCE;
			}
			case 27 -> {
				Context context = (Context)this.second;
				Composer $composer = (Composer)composer;
				int $changed = (Integer)p2;
				if ($composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					// The setting lives on the OAuth app's beta page on GitHub (SettingsAction kind 16).
					boolean contextChanged = $composer.changed(context);
					Object onOpen = $composer.rememberedValue();
					// Rebuilt only when context changes, the same way as the toggle in kind 26.
					if (contextChanged || onOpen == Composer.Companion.getEmpty()) {
						onOpen = new SettingsAction(context, 16);
						$composer.updateRememberedValue(onOpen);
					}
					// The subtitle text is fixed rather than showing the current setting.
					IssueUiUtils.NavigationRow(R.drawable.oc_link_external, Strings.localize("用户令牌过期"), null, "Opt-in / Opt-out", null, (Function0)onOpen, $composer, 0, 20);
				} else {
					$composer.skipToGroupEnd();
				}
				yield Unit.INSTANCE;
			}
			case 28 -> {
				// Arguments are passed back in the order they were stored; value | 1 sets the low
				// changed bit, e.g. 0 becomes 1.
				SettingsSections.accelerationAndProxySection((Function0)this.first, (Function0)this.second, (Function0)this.third, (Composer)composer, s_2.M(this.value | 1));
				yield Unit.INSTANCE;
			}
			default -> {
				String search = (String)this.first;
				LazyListState focusRequester = (LazyListState)this.second;
				Function1 onOpenIssue = (Function1)this.third;
				Composer $composer = (Composer)composer;
				// Used for kind 3 and any kind without a case; the changed flags are replaced with
				// s_2.M(1) rather than taken from p2.
				SearchResultsKt.showIssueResults(search, this.enabled, focusRequester, this.value, onOpenIssue, $composer, s_2.M(1));
				yield Unit.INSTANCE;
			}
        };
	}
}
