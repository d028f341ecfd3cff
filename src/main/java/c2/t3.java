/*
 * Packs one of eight composable call sites into a single Function2 that Compose invokes with a
 * Composer and a boxed changed-flags Integer. Each constructor sets kind and stores its arguments
 * in the untyped slots f1, f2, f4 and f5 plus the boolean f3, and invoke casts the slots back
 * according to kind, so the meaning of a slot depends on which constructor built the object. Kinds
 * 0, 2, 3, 4 and 5 forward straight to another composable. Kinds 1, 6 and 7, and the default
 * branch for any other kind, build UI inline: they emit layout nodes and cache callbacks in the
 * composer's remembered slots.
 */
package c2;

import app.i18n.Strings;
import app.model.ReviewItems;
import app.nav.TaskRunner;
import app.theme.ThemeColors;
import app.ui3.AvatarImage;
import app.ui3.IssueUiUtils;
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
import screens.SearchListUi;
import app.ui4.StateResetAction2;

import com.pelbevex.data.GitHubStarList;
import com.pelbevex.data.LocalStarList;
import com.pelbevex.data.ProfileFields;
import com.pelbevex.data.WorkflowInput;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.State;

/** Compose 多态 lambda；[invoke] 按 [kind] 分发到对应的 Compose 调用。 */
public final class t3 implements kotlin.jvm.functions.Function2 {
  /**
   * Picks the branch in invoke and therefore how f1–f5 are cast, so a constructor and its branch
   * must agree on slot order.
   */
  public final int kind;
  /**
   * The meaning of each slot depends on kind: f1 holds the dismiss Function0 for kinds 0, 2 and 3
   * but the ThemeColors for kind 1 and the hint for the default branch.
   */
  public final Object f1;
  public final Object f2;
  /**
   * Every branch reads f3 as a plain boolean. Kind 6 uses it to pick the description text and
   * whether the header gets a summary. The other branches pass it on to their callee.
   */
  public final boolean f3;
  public final Object f4;
  public final Object f5;

  /**
   * Generic constructor that takes kind from the caller. The changed argument is not kept, and the
   * forwarding branches pass their own fixed flag values instead.
   */
  public t3(final Object starred, final Object items, final boolean synced, final Object onSelect, final Object colors, final int changed, int kind) {
    this.kind = kind;
    this.f1 = starred;
    this.f2 = items;
    this.f3 = synced;
    this.f4 = onSelect;
    this.f5 = colors;
  }

  /**
   * Every path ends by returning zb.z_2.a. The forwarding cases break out of the switch and reach
   * the final return.
   */
  @Override
  public Object invoke(final Object composerArg, final Object changedArg) {
    switch (kind) {
      case 0:
        {
        kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) f1;
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) f2;
        androidx.compose.ui.graphics.Shape icon = (androidx.compose.ui.graphics.Shape) f4;
        androidx.compose.material3.IconButtonColors content = (androidx.compose.material3.IconButtonColors) f5;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flags are only unboxed. The callee receives g2.s_2.M of a fixed constant,
        // and this same pattern repeats in kinds 2 to 5.
        int finalChanged = g2.s_2.M(1572865);
        e7_2.d(onDismiss, modifier, f3, icon, content, comp, finalChanged);
        break;
      }

      case 1:
        {
        final ThemeColors colors = (ThemeColors) f1;
        MutableState starred = (MutableState) f2;
        final List items = (List) f4;
        final kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) f5;
        Composer comp = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 of changed forces the work; when bits 0 and 1 equal 2 the inputs are unchanged and
        // the body may be skipped through skipToGroupEnd().
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
          // This reads the MutableState during composition, so flipping starred recomposes this
          // lambda and updates the first argument of o_2.a.
          final boolean boolValue = (Boolean) starred.getValue();
          // The dismiss callback captures only starred. It is therefore created once, when the
          // slot still equals g2.m_2.a, and reused on every later recomposition without a
          // changed() check.
          Object dismissSlot = comp.rememberedValue();
          if (dismissSlot == g2.m_2.a) {
            dismissSlot = new n2_2(starred, 13);
            comp.updateRememberedValue(dismissSlot);
          }
          // colors.accent is passed as a colour argument. The body is a composable built from
          // ListMenuContent with the same state, items, callback, colors and f3, so the menu
          // content reads the same starred state as this call.
          o_2.a(boolValue, (kotlin.jvm.functions.Function0) dismissSlot, null, 0L, null, null, null, colors.accent, 0.0F, 0.0F,
              r2.i.d(-1437197580, new ListMenuContent(starred, items, onSelect, colors, f3), comp), comp, 48, 1916);
        } else {
          comp.skipToGroupEnd();
        }
        return zb.z_2.a;
      }

      case 2:
        {
        // Kind 2 reads its slots in a different order from kind 1: the fields come from f2, the
        // change callback from f4, the title from f5 and the dismiss callback from f1.
        ProfileFields fields = (ProfileFields) f2;
        final kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) f4;
        String title = (String) f5;
        kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) f1;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed2 = g2.s_2.M(1);
        ProfileFieldsScreen.showProfileFields(fields, onChange, f3, title, onDismiss, comp, changed2);
        break;
      }

      case 3:
        {
        // Kind 3 passes f3 between the batch and the title, matching the argument order of
        // showBatchDialog.
        LocalStarList batch = (LocalStarList) f2;
        String title = (String) f4;
        kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) f1;
        kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) f5;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(3073);
        StarListBatch.showBatchDialog(batch, f3, title, onDismiss, content, comp, finalChanged);
        break;
      }

      case 4:
        {
        // In kind 4, f1 and f2 are both Strings. Swapping them at construction would not fail a
        // cast and would silently exchange the text and the label.
        String text = (String) f1;
        String label = (String) f2;
        List tabs = (List) f4;
        kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) f5;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(1);
        ProfileComposables.ContentSection(text, label, f3, tabs, content, comp, finalChanged);
        break;
      }

      case 5:
        {
        // Kind 5 hands the field, the current values map and the full field list to
        // renderInputField.
        WorkflowInput field = (WorkflowInput) f1;
        Map values = (Map) f2;
        List fields = (List) f4;
        kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) f5;
        Composer comp = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int finalChanged = g2.s_2.M(1);
        ProfileComposables.renderInputField(field, values, fields, f3, onChange, comp, finalChanged);
        break;
      }

      // Kind 6 lays out, in this order: a summary header when lists exist, an optional error
      // banner, a row holding the search bar and a refresh button, and a sort row.
      case 6:
        {
        final List lists = (List) f1;
        final TaskRunner state = (TaskRunner) f2;
        final SearchListUi.State searchState = (SearchListUi.State) f4;
        final MutableState dialogState = (MutableState) f5;
        Composer comp = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
          // Both the empty and the non-empty branch open and close a replace group with distinct
          // keys. This keeps the slot table aligned when the list switches between empty and
          // non-empty.
          final boolean empty = lists.isEmpty();
          androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
          Object emptySlot = g2.m_2.a;
          if (!empty) {
            comp.startReplaceGroup(-399423641);
            boolean noLists = lists.isEmpty();
            String summary = null;
            // This counts private lists in a single pass over the list. For example, 5 lists with
            // 2 private give a total of 5 in the title and 3 public and 2 private in the subtitle.
            int privateCount;
            if (noLists) {
              privateCount = 0;
            } else {
              Iterator iterator = lists.iterator();
              privateCount = 0;
              while (iterator.hasNext()) {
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
            androidx.compose.ui.Modifier headerModifier = i1.d_2.z(modifier, 16, 8);
            // Only synced mode gives the header a summary string. Otherwise summary stays null.
            if (synced) {
              summary = Strings.getString("\u65b0\u5efa\u5217\u8868");
            }
            Integer actionIcon = com.pelbevex.R.drawable.oc_plus;
            // A new list can be created while below the list limit and not busy.
            boolean canCreate = lists.size() < 32 && !state.isBusy();
            Object createSlot = comp.rememberedValue();
            if (createSlot == emptySlot) {
              createSlot = new StateResetAction2(dialogState, 23);
              comp.updateRememberedValue(createSlot);
            }
            // canCreate gates the header action. With an idle runner, 31 lists enable it and 32
            // lists disable it. The create callback captures only dialogState, so it is built
            // once.
            ProfileComposables.sectionHeader(com.pelbevex.R.drawable.oc_checklist, title, subtitle, description, headerModifier, summary, actionIcon, canCreate,
                (kotlin.jvm.functions.Function0) createSlot, comp, 100687872);
            comp.endReplaceGroup();
          } else {
            comp.startReplaceGroup(-398823016);
            comp.endReplaceGroup();
          }
          // A null and a non-null error each open a replace group with its own key, so the banner
          // can appear or vanish without disturbing the groups that follow.
          String error = state.errorMessage();
          if (error == null) {
            comp.startReplaceGroup(-398798651);
            comp.endReplaceGroup();
          } else {
            comp.startReplaceGroup(-398798650);
            androidx.compose.ui.Modifier bannerModifier = i1.d_2.A(modifier, 16, 0.0F, 2);
            // The retry callback is rebuilt whenever state is a different instance
            // (changedInstance). Without that check the banner would keep calling the runner from
            // an earlier composition.
            boolean stateChanged = comp.changedInstance(state);
            Object bannerSlot = comp.rememberedValue();
            if (stateChanged || bannerSlot == emptySlot) {
              bannerSlot = new RetryAction(state, 25);
              comp.updateRememberedValue(bannerSlot);
            }
            IssueUiUtils.ErrorBanner(error, bannerModifier, (kotlin.jvm.functions.Function0) bannerSlot, comp, 48, 0);
            comp.endReplaceGroup();
          }
          float horizontalPadding;
          // horizontalPadding is assigned 12 inside the argument list and the same value is reused
          // at the next position, so both positions receive 12.
          androidx.compose.ui.Modifier rowModifier = i1.d_2.C(i1.c2_2.c(modifier, 1.0F), horizontalPadding = 12, 0.0F, horizontalPadding, 0.0F, 10);
          androidx.compose.ui.Alignment.Vertical verticalAlignment = x2.b_2.b0;
          androidx.compose.ui.layout.MeasurePolicy rowPolicy = i1.x1_2.a(i1.j_2.a, verticalAlignment, comp, 48);
          // This emits the row node. startReusableNode is followed by createNode on first
          // insertion or useNode on recomposition, then g2.s_2.K and G run with the policy, local
          // map, key hash and modifier. The children composed after this, up to endNode, belong to
          // the row.
          int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
          CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier materialized = x2.a_2.c(comp, rowModifier);
          x3.h_2.N.getClass();
          kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
          comp.startReusableNode();
          if (comp.getInserting()) {
            comp.createNode(constructor);
          } else {
            comp.useNode();
          }
          g2.s_2.K(comp, rowPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          String query = (String) searchState.query.getValue();
          String committedQuery = (String) searchState.committedQuery.getValue();
          // Each search callback is rebuilt when searchState changes or on first composition.
          // Remembered slots are consumed in call order, so adding, removing or reordering a
          // rememberedValue call here shifts every slot after it.
          boolean queryChanged = comp.changed(searchState);
          Object querySlot = comp.rememberedValue();
          if (queryChanged || querySlot == emptySlot) {
            querySlot = new SearchStateSetter(searchState, 4);
            comp.updateRememberedValue(querySlot);
          }
          kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) querySlot;
          boolean searchChanged = comp.changed(searchState);
          Object searchSlot = comp.rememberedValue();
          if (searchChanged || searchSlot == emptySlot) {
            searchSlot = new SearchStateAction(searchState, 8);
            comp.updateRememberedValue(searchSlot);
          }
          kotlin.jvm.functions.Function0 onSearch = (kotlin.jvm.functions.Function0) searchSlot;
          boolean clearChanged = comp.changed(searchState);
          Object clearSlot = comp.rememberedValue();
          if (clearChanged || clearSlot == emptySlot) {
            clearSlot = new SearchStateAction(searchState, 9);
            comp.updateRememberedValue(clearSlot);
          }
          kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) clearSlot;
          String searchLabel = Strings.getString("\u641c\u7d22\u5217\u8868");
          String searchPlaceholder = Strings.getString("\u540d\u79f0\u6216\u63cf\u8ff0");
          if (!(1.0F > 0.0)) {
            j1.a_2.a("invalid weight; must be greater than zero");
          }
          SearchListUi.searchBar(query, committedQuery, onQueryChange, onSearch, onClear, searchLabel, searchPlaceholder, new i1.f1_2(1.0F, true), comp, 0);
          boolean refreshChanged = comp.changedInstance(state);
          Object refreshSlot = comp.rememberedValue();
          if (refreshChanged || refreshSlot == emptySlot) {
            refreshSlot = new RetryAction(state, 26);
            comp.updateRememberedValue(refreshSlot);
          }
          // Refresh is enabled only while state is not busy. Its callback, like the banner's, is
          // rebuilt when state is a different instance.
          e7_2.q((kotlin.jvm.functions.Function0) refreshSlot, null, !state.isBusy(), null, null, null, StarListComposables.actionIconContent, comp, 805306368, 506);
          // Closes the row node. The sort row below is composed outside the row, as the next child
          // of the enclosing layout.
          comp.endNode();
          List sortOptions = SearchListUi.sortOptions;
          // Reading the int and the reversed state here makes a sort change recompose this lambda.
          int sortIndex = searchState.sortIndex.getIntValue();
          boolean reversed = searchState.isReversed();
          boolean sortChanged = comp.changed(searchState);
          Object sortSlot = comp.rememberedValue();
          if (sortChanged || sortSlot == emptySlot) {
            sortSlot = new SearchStateSetter(searchState, 5);
            comp.updateRememberedValue(sortSlot);
          }
          kotlin.jvm.functions.Function1 onSortSelect = (kotlin.jvm.functions.Function1) sortSlot;
          boolean reverseChanged = comp.changed(searchState);
          Object reverseSlot = comp.rememberedValue();
          if (reverseChanged || reverseSlot == emptySlot) {
            reverseSlot = new SearchStateAction(searchState, 10);
            comp.updateRememberedValue(reverseSlot);
          }
          SearchListUi.sortRow(sortOptions, sortIndex, reversed, onSortSelect, (kotlin.jvm.functions.Function0) reverseSlot, null, false, comp, 0, 96);
        } else {
          comp.skipToGroupEnd();
        }
        return zb.z_2.a;
      }

      // Kind 7 builds a column that shows an optional filter field above the review dialog
      // content.
      case 7:
        {
        ReviewItems reviews = (ReviewItems) f1;
        final String baseUrl = (String) f2;
        SnapshotStateList cards = (SnapshotStateList) f4;
        final State expandedState = (MutableState) f5;
        Composer comp = (Composer) composerArg;
        final int changed = (Integer) changedArg;
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
          // The filter text lives in a remembered MutableState that starts as an empty string. It
          // survives recomposition and is created only when the slot still equals g2.m_2.a.
          Object filterSlot = comp.rememberedValue();
          Object emptySlot = g2.m_2.a;
          if (filterSlot == emptySlot) {
            filterSlot = g2.s_2.A("");
            comp.updateRememberedValue(filterSlot);
          }
          final MutableState filterState = (MutableState) filterSlot;
          androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, comp, 0);
          final int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
          final CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
          androidx.compose.ui.Modifier materialized = x2.a_2.c(comp, modifier);
          x3.h_2.N.getClass();
          final kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
          comp.startReusableNode();
          if (comp.getInserting()) {
            comp.createNode(constructor);
          } else {
            comp.useNode();
          }
          g2.s_2.K(comp, columnPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          // A null items list counts as zero. For example, 9 items show the filter field and 8 do
          // not.
          List items = (List) reviews.items;
          State filter;
          // The filter field is only shown for longer lists.
          if ((items != null ? items.size() : 0) > 8) {
            comp.startReplaceGroup(784293788);
            String value = (String) filterState.getValue();
            Object filterCallback = comp.rememberedValue();
            if (filterCallback == emptySlot) {
              // The filter callback captures only filterState, so it is created once and never
              // rebuilt.
              filterCallback = new SearchFilterUpdater(filterState, 12);
              comp.updateRememberedValue(filterCallback);
            }
            final kotlin.jvm.functions.Function1 filterText = (kotlin.jvm.functions.Function1) filterCallback;
            final String reviewsSearchPlaceholder = Strings.getString("\u7b5b\u9009");
            filter = filterState;
            AvatarImage.showSearchField(value, filterText, reviewsSearchPlaceholder, null, null, null, null, comp, 48, 120);
            i1.d_2.h(comp, i1.c2_2.d(modifier, 8));
            comp.endReplaceGroup();
          } else {
            filter = filterState;
            comp.startReplaceGroup(784419679);
            comp.endReplaceGroup();
          }
          final String emptyText = Strings.getString("\u65e0\u91cc\u7a0b\u7891");
          // The filter value is read in both branches. Text typed while the field was visible
          // therefore still filters the dialog after the list shrinks to 8 or fewer items and the
          // field disappears.
          final String filterQuery = (String) filter.getValue();
          // The dialog receives the negation of expandedState: an expanded value of true is passed
          // on as collapsed false.
          final boolean collapsed = !(Boolean) expandedState.getValue();
          ReviewDialogs.showReviewDialog(baseUrl, reviews, cards, f3, emptyText, filterQuery, collapsed, null, comp, 384, 128);
          comp.endNode();
        } else {
          comp.skipToGroupEnd();
        }
        return zb.z_2.a;
      }

      // The default branch, reached by kind 8 or any other value, builds a column with an optional
      // title field above a markdown editor for the body.
      default:
        {
        String hint = (String) f1;
        String label = (String) f2;
        MutableState valueState = (MutableState) f4;
        final MutableState itemState = (MutableState) f5;
        Composer comp = (Composer) composerArg;
        final int changed = (Integer) changedArg;
        if (comp.shouldExecute((changed & 3) != 2, changed & 1)) {
          androidx.compose.ui.Modifier.Companion modifier = x2.n_2.a;
          androidx.compose.ui.Modifier cardModifier = c1.p_2.u(i1.c2_2.f(modifier, 0.0F, 420, 1), c1.p_2.t(comp), true, true);
          androidx.compose.ui.layout.MeasurePolicy columnPolicy = i1.u_2.a(i1.j_2.c, x2.b_2.d0, comp, 0);
          final int keyHash = Long.hashCode(comp.getCompositeKeyHashCode());
          final CompositionLocalMap localMap = comp.getCurrentCompositionLocalMap();
          androidx.compose.ui.Modifier materialized = x2.a_2.c(comp, cardModifier);
          x3.h_2.N.getClass();
          final kotlin.jvm.functions.Function0 constructor = x3.g_2.b;
          comp.startReusableNode();
          if (comp.getInserting()) {
            comp.createNode(constructor);
          } else {
            comp.useNode();
          }
          g2.s_2.K(comp, columnPolicy, x3.g_2.f);
          g2.s_2.K(comp, localMap, x3.g_2.e);
          g2.s_2.K(comp, keyHash, x3.g_2.g);
          g2.s_2.G(comp, x3.g_2.h);
          g2.s_2.K(comp, materialized, x3.g_2.d);
          final boolean canAttach = f3;
          Object emptySlot = g2.m_2.a;
          // hint is only tested for null. A non-null hint adds the title text field and an offset
          // of 8 above the editor; a null hint adds neither.
          if (hint != null) {
            comp.startReplaceGroup(-773446229);
            String title = (String) valueState.getValue();
            // Both the title and the body callbacks capture canAttach as well as their state, so
            // they are rebuilt whenever canAttach changes between compositions.
            boolean titleChanged = comp.changed(canAttach);
            Object titleCallback = comp.rememberedValue();
            if (titleChanged || titleCallback == emptySlot) {
              titleCallback = new StarFilterCallback(canAttach, valueState, 2);
              comp.updateRememberedValue(titleCallback);
            }
            FormControls.showTextField(title, (kotlin.jvm.functions.Function1) titleCallback, Strings.getString("\u6807\u9898"), null, false, 0, false, null, null,
                null, null, null, false, comp, 0, 0, 16376);
            comp.endReplaceGroup();
          } else {
            comp.startReplaceGroup(-773366466);
            comp.endReplaceGroup();
          }
          androidx.compose.ui.text.input.TextFieldValue body = (androidx.compose.ui.text.input.TextFieldValue) itemState.getValue();
          androidx.compose.ui.Modifier editorModifier = i1.d_2.C(modifier, 0.0F, hint != null ? (float) 8 : 0, 0.0F, 0.0F, 13);
          boolean bodyChanged = comp.changed(canAttach);
          Object bodyCallback = comp.rememberedValue();
          if (bodyChanged || bodyCallback == emptySlot) {
            bodyCallback = new StarFilterCallback(canAttach, itemState, 3);
            comp.updateRememberedValue(bodyCallback);
          }
          // The label from f2 goes to the editor. The body TextFieldValue is read from itemState,
          // so every edit recomposes this branch.
          MarkdownEditorKt.MarkdownEditor(body, (kotlin.jvm.functions.Function1) bodyCallback, editorModifier, null, label, 6, comp, 196608, 8);
          comp.endNode();
        } else {
          comp.skipToGroupEnd();
        }
        return zb.z_2.a;
      }
    }
    return zb.z_2.a;
  }

  /**
   * Builds a kind 3 object, storing onDismiss in f1 and the batch in f2. changed is not kept.
   */
  public t3(final LocalStarList batch, final boolean synced, final String title, final kotlin.jvm.functions.Function0 onDismiss, final kotlin.jvm.functions.Function2 content, final int changed) {
    this.kind = 3;
    this.f2 = batch;
    this.f3 = synced;
    this.f4 = title;
    this.f1 = onDismiss;
    this.f5 = content;
  }

  /**
   * Builds a kind 2 object: the title goes into f5 and the dismiss callback into f1.
   */
  public t3(final ProfileFields fields, final kotlin.jvm.functions.Function1 onChange, final boolean synced, final String title, final kotlin.jvm.functions.Function0 onDismiss, final int changed) {
    this.kind = 2;
    this.f2 = fields;
    this.f4 = onChange;
    this.f3 = synced;
    this.f5 = title;
    this.f1 = onDismiss;
  }

  /**
   * Builds a kind 5 object, using the same slot order that case 5 reads back.
   */
  public t3(final WorkflowInput field, final Map values, final List fields, final boolean synced, final kotlin.jvm.functions.Function1 onChange, final int changed) {
    this.kind = 5;
    this.f1 = field;
    this.f2 = values;
    this.f4 = fields;
    this.f3 = synced;
    this.f5 = onChange;
  }

  /**
   * Builds a kind 1 object. Unlike the generic constructor, colors lands in f1 and starred in f2,
   * which matches what case 1 casts.
   */
  public t3(final MutableState starred, final List items, final kotlin.jvm.functions.Function1 onSelect, final ThemeColors colors, final boolean synced) {
    this.kind = 1;
    this.f1 = colors;
    this.f2 = starred;
    this.f4 = items;
    this.f5 = onSelect;
    this.f3 = synced;
  }

  /**
   * Used for the default branch: f1 holds the hint, f2 the label, f4 the title state and f5 the
   * body state. The caller chooses kind, and any value other than 0–7 reaches the editor branch.
   */
  public t3(final Object hint, final boolean canAttach, final Object label, final Object valueState, final MutableState itemState, final int kind) {
    this.kind = kind;
    this.f1 = hint;
    this.f3 = canAttach;
    this.f2 = label;
    this.f4 = valueState;
    this.f5 = itemState;
  }

  /**
   * Builds a kind 7 object: the reviews go into f1, the base URL into f2, the cards into f4 and
   * the expanded state into f5.
   */
  public t3(final ReviewItems reviews, final String baseUrl, final SnapshotStateList cards, final boolean synced, final MutableState expandedState) {
    this.kind = 7;
    this.f1 = reviews;
    this.f2 = baseUrl;
    this.f4 = cards;
    this.f3 = synced;
    this.f5 = expandedState;
  }
}
