// Stand-in for the invented name components.TooltipQueue: the object a tooltip local's default creates (which
// library class R8 built there is not known). A plain stand-in: it serves only library case 20 of
// app/ui/screens/ProviderFactory.java, which the app never runs.
package components;

public final class TooltipQueue {
}
