/*
 * Turns an invitation into a no-argument action that opens the invited repository: invoke builds a
 * Repo from the repository owner's login and the repository name, then hands it to the
 * NavigationController.
 */
package app.ui4;

import app.nav.NavigationController;
import app.nav.Repo;
import com.pelbevex.data.Invitation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvitationAcceptAction implements Function0 {
    public final int kind;
    public final NavigationController $navController;
    public final Invitation $invitation;

    public InvitationAcceptAction(NavigationController navController, Invitation invitation, int kind) {
        this.kind = kind;
        this.$navController = navController;
        this.$invitation = invitation;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same path: kind 0 goes through openRepository and any other value
        // repeats the same steps inline, so the kind never changes the destination.
        switch (this.kind) {
            case 0:
                return openRepository($navController, $invitation);
            default:
                NavigationController navController = $navController;
                Invitation invitation = $invitation;
                Repo repository = new Repo(invitation.getRepository().getOwner().getLogin(), invitation.getRepository().getName());
                navController.navigate(repository);
                return Unit.INSTANCE;
        }
    }

    private static Unit openRepository(NavigationController navController, Invitation invitation) {
        Repo repository = new Repo(invitation.getRepository().getOwner().getLogin(), invitation.getRepository().getName());
        navController.navigate(repository);
        return Unit.INSTANCE;
    }
}
