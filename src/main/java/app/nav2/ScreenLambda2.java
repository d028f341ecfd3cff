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

/**
 * Four composable bodies in one class. The constructor fixes kind, and kind decides how first,
 * second and third are cast back in invoke.
 */
public final class ScreenLambda2 implements Function2 {
	public final int kind;
	public final Object first, second, third;
	public final boolean enabled;
	public final int value;

	public ScreenLambda2(final Tab destination, final int tint, final boolean enabled, final ThemeColors palette, final State notificationCount) {
		this.kind = 0;
		this.first = destination;
		this.value = tint;
		this.enabled = enabled;
		this.second = palette;
		this.third = notificationCount;
	}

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

	@Override
	public Object invoke(final Object composer, final Object p2) {
		// Each case casts the fields to the types its constructor stored. Running a body under
		// another kind's fields would throw ClassCastException.
		return switch (this.kind) {
			case 0 -> {
				Tab destination = (Tab)this.first;
				ThemeColors palette = (ThemeColors)this.second;
				State notificationCount = (State)this.third;
				Composer $composer = (Composer)composer;
				int $changed = (Integer)p2;
				if ($composer.shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					// show a badge on the notifications tab while there are unread notifications
					if (destination == Tab.Notifications && ((Number)notificationCount.getValue()).intValue() > 0) {
						// Each branch opens with its own constant in b0 and closes with p(false).
						// Keep that pairing when changing either branch.
						$composer.startReplaceGroup(-1618262787);
						ComposableLambda overlay = r2.i.d(-1137271958, new ComposeLambda2(5, palette, notificationCount), $composer);
						z_2.b(overlay, null, r2.i.d(-465439064, new RepoBadgeLambda(this.value, palette, this.enabled), $composer), $composer, 390);
						$composer.endReplaceGroup();
					} else {
						$composer.startReplaceGroup(-1617978858);
						// Size 22. The enabled flag picks the active or inactive icon colour from
						// the palette.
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
				// The stored value goes in the last argument, separate from the s_2.M(1) argument.
				BoxKt.ActionItem(enableViewerMode, presentOnboarding, this.enabled, onCopyCode, $composer, s_2.M(1), this.value);
				yield Unit.INSTANCE;
			}
			case 2 -> {
				Notification notification = (Notification)this.first;
				Function0 onMarkRead = (Function0)this.second;
				Function0 onDelete = (Function0)this.third;
				Composer $composer = (Composer)composer;
				// Unlike kinds 1 and 3, this passes value with bit 0 forced on.
				NotificationUiKt.NotificationItem(notification, this.enabled, onMarkRead, onDelete, $composer, s_2.M(this.value | 1));
				yield Unit.INSTANCE;
			}
			case 28 -> {
				SettingsSections.accelerationAndProxySection((Function0)this.first, (Function0)this.second, (Function0)this.third, (Composer)composer, s_2.M(this.value | 1));
				yield Unit.INSTANCE;
			}
			// Only kind 3 reaches here.
			default -> {
				String search = (String)this.first;
				LazyListState focusRequester = (LazyListState)this.second;
				Function1 onOpenIssue = (Function1)this.third;
				Composer $composer = (Composer)composer;
				SearchResultsKt.showIssueResults(search, this.enabled, focusRequester, this.value, onOpenIssue, $composer, s_2.M(1));
				yield Unit.INSTANCE;
			}
        };
	}
}
