package app.nav2;

import app.background.VerificationContentLambda;
import app.nav.NavigationController;
import app.theme.AppTheme;
import app.theme.ThemeColors;
import app.ui3.AvatarImage;

import app.sync.p_2;

import com.pelbevex.data.AppLock;
import com.pelbevex.data.Session;

import e3.b0_2;

import app.state.i0_2;
import app.state.r1_2;
import app.state.s_2;

import i1.c2_2;
import i1.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screen.d_2;

import v3.q0_2;

import w.r_2;

import x2.a_2;
import x2.b_2;
import x2.q_2;

import x3.f_2;
import x3.g_2;
import x3.h_2;

/**
 * Composable bodies of the main screen; {@link #kind} selects which one runs.
 */
public final class MainTabLambda implements Function2 {

	public final int kind;
	public final d_2 navHost;
	public final NavigationController tab;

	public MainTabLambda(final d_2 navHost, final NavigationController tab, final int kind) {
		this.kind = kind;
		this.navHost = navHost;
		this.tab = tab;
	}

	/**
	 * The controller-first argument order selects this constructor. It always builds kind 2,
	 * whatever kind is passed.
	 */
	public MainTabLambda(final NavigationController navController, final d_2 navHost, final int kind) {
		this.kind = 2;
		this.tab = navController;
		this.navHost = navHost;
	}

	@Override
	public Object invoke(Object composer, Object changed) {
		int $changed = ((Number) changed).intValue();
		// Kind 0 hosts the current tab, kind 1 the root screen with the lock check, and any other
		// kind the section content.
		switch (this.kind) {

			case 0: {
				if (((i0_2)composer).R(($changed & 1), (($changed & 3) != 2))) {
					String key = r_2.d("tab-", this.tab.getCurrentTab().name());
					r2.d_2 content = r2.i.d(-1173057165, new VerificationContentLambda(this.tab, 4), ((i0_2)composer));
					this.navHost.e(key, content, (i0_2)composer, 48);
				} else {
					((i0_2)composer).U();
				}

				return Unit.INSTANCE;
			}
			case 1: {
				if (((i0_2)composer).R(($changed & 1), (($changed & 3) != 2))) {
					q_2 modifier = p_2.g(c2_2.c, ((ThemeColors)((i0_2)composer).j(AppTheme.LocalColors)).background, b0_2.b);
					q0_2 measurePolicy = o_2.d(b_2.R, false);
					final int keyHash = Long.hashCode(((i0_2)composer).T);
					final r1_2 localMap = ((i0_2)composer).l();
					q_2 materialized = a_2.c((i0_2)composer, modifier);
					h_2.N.getClass();
					final f_2 constructor = g_2.b;
					// emit the layout node that hosts the content
					((i0_2)composer).f0();
					if (((i0_2)composer).S) {
                        ((i0_2)composer).k(constructor);
                    }
					else {
                        ((i0_2) composer).p0();
                    }
					s_2.K((i0_2)composer, measurePolicy, g_2.f);
					s_2.K((i0_2)composer, localMap, g_2.e);
					s_2.K((i0_2)composer, keyHash, g_2.g);
					s_2.G((i0_2)composer, g_2.h);
					s_2.K((i0_2)composer, materialized, g_2.d);

					// The lock screen replaces the app content only when the app is locked and a
					// session token exists. With no token, the navigation host shows even while
					// locked.
					if (AppLock.INSTANCE.getLocked() && Session.INSTANCE.getToken() != null) {
						((i0_2)composer).b0(315067192);
						AvatarImage.LockScreen(0, (i0_2)composer);
						((i0_2)composer).p(false);
					} else {
						((i0_2)composer).b0(315144072);
						// Both branches open with their own b0 constant and close with p(false).
						// The outer p(true) must still follow both.
						r2.d_2 content = r2.i.d(1554081656, new VerificationContentLambda(this.tab, 6), ((i0_2)composer));
						this.navHost.e("app", content, (i0_2)composer, 54);
						((i0_2)composer).p(false);
					}

					((i0_2)composer).p(true);
				} else {
					((i0_2)composer).U();
				}

				return Unit.INSTANCE;
            }
			default: {
                // Kind 2, and any unknown kind, renders the section content.
                MainSections.sectionContent(this.tab, this.navHost, (i0_2) composer, s_2.M(1));
                return Unit.INSTANCE;
            }
        }
	}
}
