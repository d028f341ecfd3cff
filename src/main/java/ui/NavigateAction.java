package ui;

import app.ui4.Screen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a settings home row: hands the row's page to onNavigate. Codes 5 to 11 pick the
 * page (5 Token, 6 Storage, 7 About, 8 Appearance, 9 Security, 10 TwoFactor, 11 Network).
 */
public final class NavigateAction implements Function0 {
    public final int code;
    public final Function1 onNavigate;

    public NavigateAction(int code, Function1 onNavigate) {
        this.code = code;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        Screen screen;
        switch (this.code) {
            case 5:
                screen = Screen.Token;
                break;
            case 6:
                screen = Screen.Storage;
                break;
            case 7:
                screen = Screen.About;
                break;
            case 8:
                screen = Screen.Appearance;
                break;
            case 9:
                screen = Screen.Security;
                break;
            case 10:
                screen = Screen.TwoFactor;
                break;
            default:
                screen = Screen.Network;
                break;
        }
        this.onNavigate.invoke(screen);
        return Unit.INSTANCE;
    }
}
