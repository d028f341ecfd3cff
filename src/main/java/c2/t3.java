package c2;

import app.i18n.Strings;
import app.model.ReviewItems;
import app.ui4.StarListState;
import app.theme.ThemeColors;
import app.ui3.AvatarImage;
import app.ui3.ErrorBanner;
import app.ui3.FormControls;
import app.ui3.ListMenuContent;
import app.ui3.MarkdownEditorKt;
import app.ui4.ProfileComposables;
import app.ui4.ProfileFieldsScreen;
import app.ui4.RetryAction;
import app.ui4.ReviewDialogs;
import app.ui4.SearchFilterUpdater;
import app.ui4.SearchStateAction;
import app.ui4.SearchStateSetter;
import app.ui4.StarFilterCallback;
import app.ui4.StarListBatch;
import app.ui4.StarListComposables;
import app.ui4.StarListSearchBar;
import app.ui4.StarListSearchState;
import app.ui4.StateResetAction2;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.ProfileFields;
import com.pelbevex.data.WorkflowInput;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Compose 多态 lambda；[invoke] 按 [kind] 分发到对应的 Compose 调用。 */
public final class t3 implements mc.e_2 {
  public final int kind;
  public final Object f1;
  public final Object f2;
  public final boolean f3;
  public final Object f4;
  public final Object f5;

  /**
   * Stores the fields for several kinds; the meaning of f1 to f5 depends on kind, and invoke casts
   * each one back to the type that kind expects. The changed argument is not kept.
   */
  public t3(final Object starred, final Object items, final boolean synced, final Object onSelect, final Object colors, final int changed, int kind) {
    this.kind = kind;
    this.f1 = starred;
    this.f2 = items;
    this.f3 = synced;
    this.f4 = onSelect;
    this.f5 = colors;
  }

  @Override
  public Object invoke(final Object composerArg, final Object changedArg) {
    // Each case reads the fields in the layout its constructor wrote them in, so a constructor and
    // its case must change together.
    switch (kind) {
      case 0:
        {
        mc.a_2 onDismiss = (mc.a_2) f1;
        x2.q_2 modifier = (x2.q_2) f2;
        e3.p0_2 icon = (e3.p0_2) f4;
        s3_2 content = (s3_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        ((Integer) changedArg).intValue();
        // The recomposition flags are a fixed constant, not the incoming changed value, which is
        // read only for its cast.
        int finalChanged = g2.s_2.M(1572865);
        e7_2.d(onDismiss, modifier, f3, icon, content, comp, finalChanged);
        break;
      }

      case 1:
        {
        final ThemeColors colors = (ThemeColors) f1;
        g2.e1_2 starred = (g2.e1_2) f2;
        final List items = (List) f4;
        final mc.c_2 onSelect = (mc.c_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed forces the work; when bits 0 and 1 equal 2 the inputs are unchanged and
        // the body may be skipped through U().
        if (comp.R(changed & 1, (changed & 3) != 2)) {
          final boolean boolValue = (Boolean) starred.getValue();
          Object dismissSlot = comp.O();
          // The dismiss callback is created once and cached in the composer slot; the empty marker
          // means the slot was never filled.
          if (dismissSlot == g2.m_2.a) {
            dismissSlot = new n2_2(starred, 13);
            comp.m0(dismissSlot);
          }
          o_2.a(boolValue, (mc.a_2) dismissSlot, null, 0L, null, null, null, colors.accent, 0.0F, 0.0F,
              r2.i.d(-1437197580, new ListMenuContent(starred, items, onSelect, colors, f3), comp), comp, 48, 1916);
        } else {
          comp.U();
        }
        return zb.z_2.a;
      }

      case 2:
        {
        ProfileFields fields = (ProfileFields) f2;
        final mc.c_2 onChange = (mc.c_2) f4;
        String title = (String) f5;
        mc.a_2 onDismiss = (mc.a_2) f1;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        ((Integer) changedArg).intValue();
        // Recomposition flag 1 forces this call to recompose even when its parameters are
        // unchanged.
        int changed2 = g2.s_2.M(1);
        ProfileFieldsScreen.showProfileFields(fields, onChange, f3, title, onDismiss, comp, changed2);
        break;
      }

      case 3:
        {
        LocalStarList batch = (LocalStarList) f2;
        String title = (String) f4;
        mc.a_2 onDismiss = (mc.a_2) f1;
        mc.e_2 content = (mc.e_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(3073);
        StarListBatch.showBatchDialog(batch, f3, title, onDismiss, content, comp, finalChanged);
        break;
      }

      case 4:
        {
        String text = (String) f1;
        String label = (String) f2;
        List tabs = (List) f4;
        mc.c_2 content = (mc.c_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(1);
        ProfileComposables.ContentSection(text, label, f3, tabs, content, comp, finalChanged);
        break;
      }

      case 5:
        {
        WorkflowInput field = (WorkflowInput) f1;
        Map values = (Map) f2;
        List fields = (List) f4;
        mc.c_2 onChange = (mc.c_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(1);
        ProfileComposables.renderInputField(field, values, fields, f3, onChange, comp, finalChanged);
        break;
      }

      case 6:
        {
        final List lists = (List) f1;
        final StarListState state = (StarListState) f2;
        final StarListSearchState searchState = (StarListSearchState) f4;
        final g2.e1_2 dialogState = (g2.e1_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        int changed = (Integer) changedArg;
        if (comp.R(changed & 1, (changed & 3) != 2)) {
          // An empty list skips the header group but still opens and closes a group, so slot
          // positions stay the same between the two branches.
          final boolean empty = lists.isEmpty();
          x2.n_2 modifier = x2.n_2.a;
          g2.f_2 emptySlot = g2.m_2.a;
          if (!empty) {
            comp.b0(-399423641);
            boolean noLists = lists.isEmpty();
            String summary = null;
            int privateCount;
            if (noLists) {
              privateCount = 0;
            } else {
              Iterator iterator = lists.iterator();
              privateCount = 0;
              while (iterator.hasNext()) {
                // Counts private lists. The branch on a negative count only runs if the counter
                // wraps past Integer.MAX_VALUE, which cannot happen with the size of a real list.
                if (((GitHubStarList) iterator.next()).isPrivate() && ++privateCount < 0) {
                  a.a_2.e0();
                  throw null;
                }
              }
            }
            String title = Strings.format("{0} \u4e2a\u5217\u8868", lists.size());
            String subtitle = Strings.format("{0} \u4e2a\u516c\u5f00 \u00b7 {1} \u4e2a\u79c1\u6709",
                lists.size() - privateCount, privateCount);
            boolean synced = f3;
            String description = Strings.getString(synced
                ? "\u5217\u8868\u4e0e GitHub \u540c\u6b65\uff1b\u516c\u5f00\u5217\u8868\u53ef\u88ab\u5176\u4ed6\u4eba\u67e5\u770b\u3002"
                : "\u5217\u8868\u662f Star \u7684\u5206\u7c7b\uff0c\u4e0e GitHub \u540c\u6b65\u3002");
            x2.q_2 headerModifier = i1.d_2.z(modifier, 16, 8);
            if (synced) {
              // The summary stays null unless synced is true.
              summary = Strings.getString("\u65b0\u5efa\u5217\u8868");
            }
            Integer actionIcon = com.pelbevex.R.drawable.oc_plus;
            // A new list can be created while below the list limit and not busy.
            boolean canCreate = lists.size() < 32 && !state.isBusy();
            Object createSlot = comp.O();
            if (createSlot == emptySlot) {
              // This callback has no key, so it is built once and keeps the first dialogState it
              // received.
              createSlot = new StateResetAction2(dialogState, 23);
              comp.m0(createSlot);
            }
            ProfileComposables.sectionHeader(com.pelbevex.R.drawable.oc_checklist, title, subtitle, description, headerModifier, summary, actionIcon, canCreate,
                (mc.a_2) createSlot, comp, 100687872);
            comp.p(false);
          } else {
            comp.b0(-398823016);
            comp.p(false);
          }
          String error = state.errorMessage();
          if (error == null) {
            comp.b0(-398798651);
            comp.p(false);
          } else {
            comp.b0(-398798650);
            x2.q_2 bannerModifier = i1.d_2.A(modifier, 16, 0.0F, 2);
            // The retry callback is rebuilt when the state instance changes, so it never keeps a
            // stale state.
            boolean stateChanged = comp.h(state);
            Object bannerSlot = comp.O();
            if (stateChanged || bannerSlot == emptySlot) {
              bannerSlot = new RetryAction(state, 25);
              comp.m0(bannerSlot);
            }
            ErrorBanner.show(error, bannerModifier, (mc.a_2) bannerSlot, comp, 48, 0);
            comp.p(false);
          }
          float horizontalPadding;
          // The row fills the full width with 12 on the left and right; padding is assigned inside
          // the call so both sides use the same value.
          x2.q_2 rowModifier = i1.d_2.C(i1.c2_2.c(modifier, 1.0F), horizontalPadding = 12, 0.0F, horizontalPadding, 0.0F, 10);
          x2.h_2 verticalAlignment = x2.b_2.b0;
          i1.y1_2 rowPolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, comp, 48);
          int keyHash = Long.hashCode(comp.T);
          g2.r1_2 localMap = comp.l();
          x2.q_2 materialized = x2.a_2.c(comp, rowModifier);
          x3.h_2.N.getClass();
          x3.f_2 constructor = x3.g_2.b;
          // Starts the row node: a new node is inserted while the composer is inserting, otherwise
          // the existing node is reused. It is closed by p(true) after the refresh button.
          comp.f0();
          if (comp.S) {
            comp.k(constructor);
          } else {
            comp.p0();
          }
          g2.s_2.K(comp, rowPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          String query = (String) searchState.query.getValue();
          String committedQuery = (String) searchState.committedQuery.getValue();
          // The three search callbacks each check searchState on their own, because every slot
          // read moves the composer forward by one slot.
          boolean queryChanged = comp.f(searchState);
          Object querySlot = comp.O();
          if (queryChanged || querySlot == emptySlot) {
            querySlot = new SearchStateSetter(searchState, 4);
            comp.m0(querySlot);
          }
          mc.c_2 onQueryChange = (mc.c_2) querySlot;
          boolean searchChanged = comp.f(searchState);
          Object searchSlot = comp.O();
          if (searchChanged || searchSlot == emptySlot) {
            searchSlot = new SearchStateAction(searchState, 8);
            comp.m0(searchSlot);
          }
          mc.a_2 onSearch = (mc.a_2) searchSlot;
          boolean clearChanged = comp.f(searchState);
          Object clearSlot = comp.O();
          if (clearChanged || clearSlot == emptySlot) {
            clearSlot = new SearchStateAction(searchState, 9);
            comp.m0(clearSlot);
          }
          mc.a_2 onClear = (mc.a_2) clearSlot;
          String searchLabel = Strings.getString("\u641c\u7d22\u5217\u8868");
          String searchPlaceholder = Strings.getString("\u540d\u79f0\u6216\u63cf\u8ff0");
          // The weight is a constant 1, so this check never fails; it only guards the weight given
          // to the search field.
          if (!(1.0F > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero");
          }
          StarListSearchBar.searchField(query, committedQuery, onQueryChange, onSearch, onClear, searchLabel, searchPlaceholder, new i1.f1_2(1.0F, true), comp, 0);
          boolean refreshChanged = comp.h(state);
          Object refreshSlot = comp.O();
          if (refreshChanged || refreshSlot == emptySlot) {
            refreshSlot = new RetryAction(state, 26);
            comp.m0(refreshSlot);
          }
          // The refresh button is enabled only while the state is not busy.
          e7_2.q((mc.a_2) refreshSlot, null, !state.isBusy(), null, null, null, StarListComposables.actionIconContent, comp, 805306368, 506);
          comp.p(true);
          List sortOptions = StarListSearchBar.sortOptions;
          int sortIndex = searchState.sortIndex.g();
          boolean reversed = searchState.isReversed();
          boolean sortChanged = comp.f(searchState);
          Object sortSlot = comp.O();
          if (sortChanged || sortSlot == emptySlot) {
            sortSlot = new SearchStateSetter(searchState, 5);
            comp.m0(sortSlot);
          }
          mc.c_2 onSortSelect = (mc.c_2) sortSlot;
          boolean reverseChanged = comp.f(searchState);
          Object reverseSlot = comp.O();
          if (reverseChanged || reverseSlot == emptySlot) {
            reverseSlot = new SearchStateAction(searchState, 10);
            comp.m0(reverseSlot);
          }
          StarListSearchBar.sortSelector(sortOptions, sortIndex, reversed, onSortSelect, (mc.a_2) reverseSlot, null, false, comp, 0, 96);
        } else {
          comp.U();
        }
        return zb.z_2.a;
      }

      case 7:
        {
        ReviewItems reviews = (ReviewItems) f1;
        final String baseUrl = (String) f2;
        v2.t_2 cards = (v2.t_2) f4;
        final g2.t2_2 expandedState = (g2.e1_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        final int changed = (Integer) changedArg;
        if (comp.R(changed & 1, (changed & 3) != 2)) {
          Object filterSlot = comp.O();
          g2.f_2 emptySlot = g2.m_2.a;
          if (filterSlot == emptySlot) {
            // The filter text state starts empty and is remembered across recompositions.
            filterSlot = g2.s_2.A("");
            comp.m0(filterSlot);
          }
          final g2.e1_2 filterState = (g2.e1_2) filterSlot;
          i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, comp, 0);
          final int keyHash = Long.hashCode(comp.T);
          final g2.r1_2 localMap = comp.l();
          x2.n_2 modifier = x2.n_2.a;
          x2.q_2 materialized = x2.a_2.c(comp, modifier);
          x3.h_2.N.getClass();
          final x3.f_2 constructor = x3.g_2.b;
          comp.f0();
          if (comp.S) {
            comp.k(constructor);
          } else {
            comp.p0();
          }
          g2.s_2.K(comp, columnPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          List items = (List) reviews.items;
          g2.t2_2 filter;
          // The filter field is only shown for longer lists.
          if ((items != null ? items.size() : 0) > 8) {
            comp.b0(784293788);
            String value = (String) filterState.getValue();
            Object filterCallback = comp.O();
            if (filterCallback == emptySlot) {
              filterCallback = new SearchFilterUpdater(filterState, 12);
              comp.m0(filterCallback);
            }
            final mc.c_2 filterText = (mc.c_2) filterCallback;
            final String reviewsSearchPlaceholder = Strings.getString("\u7b5b\u9009");
            // filter is the same state in both branches; only the group key and the field shown
            // differ.
            filter = filterState;
            AvatarImage.showSearchField(value, filterText, reviewsSearchPlaceholder, null, null, null, null, comp, 48, 120);
            i1.d_2.h(comp, i1.c2_2.d(modifier, 8));
            comp.p(false);
          } else {
            filter = filterState;
            comp.b0(784419679);
            comp.p(false);
          }
          final String emptyText = Strings.getString("\u65e0\u91cc\u7a0b\u7891");
          final String filterQuery = (String) filter.getValue();
          // The dialog receives the inverse of the expanded flag.
          final boolean collapsed = !(Boolean) expandedState.getValue();
          ReviewDialogs.showReviewDialog(baseUrl, reviews, cards, f3, emptyText, filterQuery, collapsed, null, comp, 384, 128);
          comp.p(true);
        } else {
          comp.U();
        }
        return zb.z_2.a;
      }

      default:
        {
        String hint = (String) f1;
        String label = (String) f2;
        g2.e1_2 valueState = (g2.e1_2) f4;
        final g2.e1_2 itemState = (g2.e1_2) f5;
        g2.i0_2 comp = (g2.i0_2) composerArg;
        final int changed = (Integer) changedArg;
        if (comp.R(changed & 1, (changed & 3) != 2)) {
          x2.n_2 modifier = x2.n_2.a;
          // The card height is capped at 420 and the column scrolls vertically.
          x2.q_2 cardModifier = c1.p_2.u(i1.c2_2.f(modifier, 0.0F, 420, 1), c1.p_2.t(comp), true, true);
          i1.v_2 columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, comp, 0);
          final int keyHash = Long.hashCode(comp.T);
          final g2.r1_2 localMap = comp.l();
          x2.q_2 materialized = x2.a_2.c(comp, cardModifier);
          x3.h_2.N.getClass();
          final x3.f_2 constructor = x3.g_2.b;
          comp.f0();
          if (comp.S) {
            comp.k(constructor);
          } else {
            comp.p0();
          }
          g2.s_2.K(comp, columnPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          final boolean canAttach = f3;
          g2.f_2 emptySlot = g2.m_2.a;
          // The title field is shown only when hint is non-null; a null hint leaves out the field
          // and the 8 top padding on the editor.
          if (hint != null) {
            comp.b0(-773446229);
            String title = (String) valueState.getValue();
            // These callbacks are keyed on canAttach, so a change to it rebuilds both of them.
            boolean titleChanged = comp.g(canAttach);
            Object titleCallback = comp.O();
            if (titleChanged || titleCallback == emptySlot) {
              titleCallback = new StarFilterCallback(canAttach, valueState, 2);
              comp.m0(titleCallback);
            }
            FormControls.showTextField(title, (mc.c_2) titleCallback, Strings.getString("\u6807\u9898"), null, false, 0, false, null, null,
                null, null, null, false, comp, 0, 0, 16376);
            comp.p(false);
          } else {
            comp.b0(-773366466);
            comp.p(false);
          }
          n4.w_2 body = (n4.w_2) itemState.getValue();
          x2.q_2 editorModifier = i1.d_2.C(modifier, 0.0F, hint != null ? (float) 8 : 0, 0.0F, 0.0F, 13);
          boolean bodyChanged = comp.g(canAttach);
          Object bodyCallback = comp.O();
          if (bodyChanged || bodyCallback == emptySlot) {
            bodyCallback = new StarFilterCallback(canAttach, itemState, 3);
            comp.m0(bodyCallback);
          }
          MarkdownEditorKt.markdownEditor(body, (mc.c_2) bodyCallback, editorModifier, null, label, 6, comp, 196608, 8);
          comp.p(true);
        } else {
          comp.U();
        }
        return zb.z_2.a;
      }
    }
    return zb.z_2.a;
  }

  /**
   * Sets the kind 3 layout: f1 onDismiss, f2 batch, f4 title, f5 content. The changed argument is
   * dropped.
   */
  public t3(final LocalStarList batch, final boolean synced, final String title, final mc.a_2 onDismiss, final mc.e_2 content, final int changed) {
    this.kind = 3;
    this.f2 = batch;
    this.f3 = synced;
    this.f4 = title;
    this.f1 = onDismiss;
    this.f5 = content;
  }

  public t3(final ProfileFields fields, final mc.c_2 onChange, final boolean synced, final String title, final mc.a_2 onDismiss, final int changed) {
    this.kind = 2;
    this.f2 = fields;
    this.f4 = onChange;
    this.f3 = synced;
    this.f5 = title;
    this.f1 = onDismiss;
  }

  public t3(final WorkflowInput field, final Map values, final List fields, final boolean synced, final mc.c_2 onChange, final int changed) {
    this.kind = 5;
    this.f1 = field;
    this.f2 = values;
    this.f4 = fields;
    this.f3 = synced;
    this.f5 = onChange;
  }

  public t3(final g2.e1_2 starred, final List items, final mc.c_2 onSelect, final ThemeColors colors, final boolean synced) {
    this.kind = 1;
    this.f1 = colors;
    this.f2 = starred;
    this.f4 = items;
    this.f5 = onSelect;
    this.f3 = synced;
  }

  /**
   * Kind is supplied by the caller; only the default case of invoke reads this layout.
   */
  public t3(final Object hint, final boolean canAttach, final Object label, final Object valueState, final g2.e1_2 itemState, final int kind) {
    this.kind = kind;
    this.f1 = hint;
    this.f3 = canAttach;
    this.f2 = label;
    this.f4 = valueState;
    this.f5 = itemState;
  }

  public t3(final ReviewItems reviews, final String baseUrl, final v2.t_2 cards, final boolean synced, final g2.e1_2 expandedState) {
    this.kind = 7;
    this.f1 = reviews;
    this.f2 = baseUrl;
    this.f4 = cards;
    this.f3 = synced;
    this.f5 = expandedState;
  }
}
