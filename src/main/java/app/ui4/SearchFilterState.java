package app.ui4;

/**
 * Holds Compose state for one filter; enabled and expanded start false and text starts empty.
 */
public final class SearchFilterState {
    public String title;
    public final g2.n1_2 enabled;
    public final g2.n1_2 text;
    public final g2.n1_2 expanded;
    public final v2.t_2 items;
    public final v2.t_2 options;

    public SearchFilterState() {
        Boolean b = Boolean.FALSE;
        enabled = g2.s_2.A(b);
        text = g2.s_2.A("");
        expanded = g2.s_2.A(b);
        items = new v2.t_2();
        options = new v2.t_2();
    }

    /**
     * This cast throws if expanded is ever set to a non-Boolean value.
     */
    public final boolean isExpanded() {
        return (Boolean) expanded.getValue();
    }
}
