/*
 * Runs one of three composable bodies for the main screen, handed to Compose as a Function2 of
 * composer and changed flags. Kind 0 hosts the current tab's content inside the
 * SaveableStateHolder under a per-tab key. Kind 1 emits a layout node, built from a modifier using
 * the theme's background colour, that shows either the lock screen or the app content under the
 * key app. Any other kind delegates to MainSections.sectionContent. Both constructors fill the
 * same fields, and the second fixes kind at 2.
 */
package app.nav2;

import app.background.VerificationContentLambda;
import app.nav.NavigationController;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui3.AvatarImage;

import c1.p_2;

import com.pelbevex.data.AppLock;
import com.pelbevex.data.Session;

import e3.b0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.state.s_2;

import i1.c2_2;
import i1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import androidx.compose.ui.layout.MeasurePolicy;

import w.r_2;

import x2.a_2;
import x2.b_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import x3.g_2;
import x3.h_2;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Composable bodies of the main screen; {@link #kind} selects which one runs.
 */
public final class MainTabLambda implements Function2 {

	public final int kind;
	public final SaveableStateHolder navHost;
	public final NavigationController tab;

	public MainTabLambda(final SaveableStateHolder navHost, final NavigationController tab, final int kind) {
		this.kind = kind;
		this.navHost = navHost;
		this.tab = tab;
	}

	/**
	 * The parameter order, with the controller first, tells this overload apart; its kind argument
	 * is ignored, and kind 2 lands in the default branch.
	 */
	public MainTabLambda(final NavigationController navController, final SaveableStateHolder navHost, final int kind) {
		this.kind = 2;
		this.tab = navController;
		this.navHost = navHost;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		int $changed = ((Number) changed).intValue();
		switch (this.kind) {

			case 0: {
				// This is the Compose skip check. When the low two bits of $changed equal 2 and
				// the composer allows it, the body is skipped via skipToGroupEnd. For example,
				// $changed 2 passes false and may skip, while $changed 0 passes true and runs.
				if (((Composer)composer).shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					// The key derives from the tab's enum name, so each tab's saved state is kept
					// apart.
					String key = r_2.d("tab-", this.tab.getCurrentTab().name());
					ComposableLambda content = r2.i.d(-1173057165, new VerificationContentLambda(this.tab, 4), ((Composer)composer));
					this.navHost.SaveableStateProvider(key, (Function2) content, (Composer)composer, 48);
				} else {
					((Composer)composer).skipToGroupEnd();
				}

				return Unit.INSTANCE;
			}
			case 1: {
				if (((Composer)composer).shouldExecute((($changed & 3) != 2), ($changed & 1))) {
					Modifier modifier = p_2.g(c2_2.c, ((ThemeColors)((Composer)composer).consume(AppTheme.LocalColors)).background, b0_2.b);
					MeasurePolicy measurePolicy = o_2.d(b_2.R, false);
					final int keyHash = Long.hashCode(((Composer)composer).getCompositeKeyHashCode());
					final CompositionLocalMap localMap = ((Composer)composer).getCurrentCompositionLocalMap();
					Modifier materialized = a_2.c((Composer)composer, modifier);
					h_2.N.getClass();
					final Function0 constructor = g_2.b;
					// emit the layout node that hosts the content
					((Composer)composer).startReusableNode();
					if (((Composer)composer).getInserting()) {
                        ((Composer)composer).createNode(constructor);
                    }
					else {
                        ((Composer) composer).useNode();
                    }
					s_2.K((Composer)composer, measurePolicy, g_2.f);
					s_2.K((Composer)composer, localMap, g_2.e);
					s_2.K((Composer)composer, keyHash, g_2.g);
					s_2.G((Composer)composer, g_2.h);
					s_2.K((Composer)composer, materialized, g_2.d);

					// The lock screen needs both a locked AppLock and a non-null session token.
					// The two replace groups use different keys so Compose keeps their slots
					// apart.
					if (AppLock.INSTANCE.getLocked() && Session.INSTANCE.getToken() != null) {
						((Composer)composer).startReplaceGroup(315067192);
						AvatarImage.LockScreen(0, (Composer)composer);
						((Composer)composer).endReplaceGroup();
					} else {
						((Composer)composer).startReplaceGroup(315144072);
						ComposableLambda content = r2.i.d(1554081656, new VerificationContentLambda(this.tab, 6), ((Composer)composer));
						this.navHost.SaveableStateProvider("app", (Function2) content, (Composer)composer, 54);
						((Composer)composer).endReplaceGroup();
					}

					((Composer)composer).endNode();
				} else {
					((Composer)composer).skipToGroupEnd();
				}

				return Unit.INSTANCE;
            }
			default: {
                MainSections.sectionContent(this.tab, this.navHost, (Composer) composer, s_2.M(1));
                return Unit.INSTANCE;
            }
        }
	}
}
