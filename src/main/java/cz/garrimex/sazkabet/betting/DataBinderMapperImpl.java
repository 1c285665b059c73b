/*
 * Resolves the generated binding class for each of 31 betting layouts, such as bet details, the
 * bet slip and the settled and unsettled bet lists. A resource id passes through layoutIdMap to a
 * local number, and getDataBinder switches on it. It then compares the root view's tag with
 * "layout/<name>_0" and constructs that layout's binding with the given component. Unknown ids
 * give null instead of an error. collectDependencies returns four further mappers, and the array
 * overload, getLayoutId and convertBrIdToString construct nothing.
 */
package cz.garrimex.sazkabet.betting;

import app.bindings.BetDetailsContainerBinding;
import app.bindings.BetDetailsBindingImpl;
import app.bindings.BetDetailBinding;
import app.bindings.BetItemBindingImpl;
import app.bindings.JalveDorContainerBinding;
import app.bindings.JalveDorItemBindingImpl;
import app.bindings.JalveDorTotalsBinding;
import app.bindings.BetStakeBinding;
import app.bindings.JalvedorContainerBinding;
import app.bindings.CounterBindingImpl;
import app.bindings.EventStateBinding2;
import app.bindings.FragmentQuickJalveDorBinding;
import app.bindings.FragmentSettledBetsBinding;
import app.bindings.FragmentUnsettledBetsBinding;
import app.bindings.ItemBetDetailsCombiGroupBinding;
import app.bindings.ItemBetDetailsFooterActionBinding;
import app.bindings.ItemBetDetailsFooterBinding;
import app.bindings.ItemBetDetailsOutcomeBinding;
import app.bindings.ItemBetDetailsTabBinding;
import app.bindings.ItemJalveDorAkoBinding;
import app.bindings.ItemJalveDorCombinatorBinding;
import app.bindings.ItemJalveDorCombinatorCombinationsBinding;
import app.bindings.ItemJalveDorCombinatorFooterBinding;
import app.bindings.ItemJalveDorCombinatorGroupBinding;
import app.bindings.ItemJalveDorCombinatorStakesBinding;
import app.bindings.ItemIncreaseStakeBinding;
import app.bindings.ItemIncreaseStakeOutlinedBinding;
import app.bindings.ItemEvtaVioStateFooterBinding;
import app.bindings.LoadingBindingImpl;
import app.bindings.EvtaVioContainerBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.jalvedor.data.BetDetailsContainerLayout;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers 1 to 31. The initial capacity of
   * 31 equals the number of put calls below, though SparseIntArray grows if more are added.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(31);

  static {
    // The values 1 to 31 are the case labels in getDataBinder and must stay positive and unique.
    // SparseIntArray.get returns 0 for a missing key, and the "> 0" test treats 0 as a layout this
    // mapper does not own. Adding a layout needs a new key here and a matching case in the switch.
    layoutIdMap.put(BetDetailsContainerLayout.dialog_place_bet, 1);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_details, 2);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_details_container, 3);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_slip_ako, 4);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_slip_combi, 5);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_slip_container, 6);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_bet_slip_preview, 7);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_my_bets, 8);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_quick_bet_slip, 9);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_settled_bets, 10);
    layoutIdMap.put(BetDetailsContainerLayout.fragment_unsettled_bets, 11);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_details_combi_group, 12);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_details_footer, 13);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_details_footer_action, 14);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_details_outcome, 15);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_details_tab, 16);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_ako, 17);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_combinator, 18);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_combinator_combinations, 19);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_combinator_footer, 20);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_combinator_group, 21);
    layoutIdMap.put(BetDetailsContainerLayout.item_bet_slip_combinator_stakes, 22);
    layoutIdMap.put(BetDetailsContainerLayout.item_increase_stake, 23);
    layoutIdMap.put(BetDetailsContainerLayout.item_increase_stake_outlined, 24);
    layoutIdMap.put(BetDetailsContainerLayout.item_my_bets_state_footer, 25);
    layoutIdMap.put(BetDetailsContainerLayout.item_possible_errors, 26);
    layoutIdMap.put(BetDetailsContainerLayout.item_settled_bet, 27);
    layoutIdMap.put(BetDetailsContainerLayout.item_unsettled_bet, 28);
    layoutIdMap.put(BetDetailsContainerLayout.layout_bet_slip_footer, 29);
    layoutIdMap.put(BetDetailsContainerLayout.layout_bet_slip_outcome, 30);
    // Unlike the thirty keys above, this one is read from the app's R.layout class instead of
    // BetDetailsContainerLayout. It still takes the next free local number, 31, which case 31 must
    // match.
    layoutIdMap.put(cz.garrimex.sazkabet.R.layout.fragment_place_bet_error, 31);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of mappers added, and each call builds new instances.
    // The eventstate mapper is listed here but not in the root module's dependency list. The other
    // three entries appear in both lists.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.eventstate.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: BetDetailsContainerLayout.fragment_my_bets yields 8 and reaches the
    // EvtaVioContainerBinding case. A layout owned by another module is absent, so get returns 0,
    // the if is skipped and the method returns null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An owned layout must be inflated with its root tag. A missing tag throws instead of
      // falling back to null, because the tag comparison in each case needs it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: the tag must equal "layout/" plus the layout name plus
      // "_0", or an IllegalArgumentException names the layout and echoes the tag. Case numbers
      // must match the values in layoutIdMap; a value with no case falls out of the switch and
      // returns null.
      switch(localizedLayoutId) {
        // dialog_place_bet is bound by LoadingBindingImpl, a class name unrelated to the layout
        // name. When changing a layout, find its case by the tag string rather than by class name.
        case  1: {
          if ("layout/dialog_place_bet_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_place_bet is invalid. Received: " + tag);
        }
        // Cases 2 and 3 are easy to confuse: fragment_bet_details gives BetDetailsBindingImpl,
        // while fragment_bet_details_container gives BetDetailsContainerBinding.
        case  2: {
          if ("layout/fragment_bet_details_0".equals(tag)) {
            return new BetDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_details is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_bet_details_container_0".equals(tag)) {
            return new BetDetailsContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_details_container is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_bet_slip_ako_0".equals(tag)) {
            // fragment_bet_slip_ako is bound through JalveDorContainerBinding, while
            // fragment_bet_slip_container uses JalvedorContainerBinding in case 6. The two class
            // names differ only in letter case.
            return new JalveDorContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_slip_ako is invalid. Received: " + tag);
        }
        // The combi bet slip layout is bound by JalveDorTotalsBinding, a class that does not carry
        // "combi" in its name.
        case  5: {
          if ("layout/fragment_bet_slip_combi_0".equals(tag)) {
            return new JalveDorTotalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_slip_combi is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_bet_slip_container_0".equals(tag)) {
            return new JalvedorContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_slip_container is invalid. Received: " + tag);
        }
        // fragment_bet_slip_preview gives BetDetailBinding, singular. It is a different class from
        // the BetDetailsBindingImpl returned in case 2.
        case  7: {
          if ("layout/fragment_bet_slip_preview_0".equals(tag)) {
            return new BetDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bet_slip_preview is invalid. Received: " + tag);
        }
        // fragment_my_bets gives EvtaVioContainerBinding. Its state footer item in case 25 uses
        // the same EvtaVio name in ItemEvtaVioStateFooterBinding.
        case  8: {
          if ("layout/fragment_my_bets_0".equals(tag)) {
            return new EvtaVioContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_bets is invalid. Received: " + tag);
        }
        // The quick bet slip follows the same naming: "bet_slip" in the layout corresponds to
        // "JalveDor" in FragmentQuickJalveDorBinding.
        case  9: {
          if ("layout/fragment_quick_bet_slip_0".equals(tag)) {
            return new FragmentQuickJalveDorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_bet_slip is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_settled_bets_0".equals(tag)) {
            return new FragmentSettledBetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settled_bets is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_unsettled_bets_0".equals(tag)) {
            return new FragmentUnsettledBetsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsettled_bets is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_bet_details_combi_group_0".equals(tag)) {
            return new ItemBetDetailsCombiGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_combi_group is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_bet_details_footer_0".equals(tag)) {
            return new ItemBetDetailsFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_footer is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_bet_details_footer_action_0".equals(tag)) {
            return new ItemBetDetailsFooterActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_footer_action is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_bet_details_outcome_0".equals(tag)) {
            return new ItemBetDetailsOutcomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_outcome is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_bet_details_tab_0".equals(tag)) {
            return new ItemBetDetailsTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_tab is invalid. Received: " + tag);
        }
        // Cases 17 to 22 cover the item_bet_slip_* layouts. Each maps to an ItemJalveDor* class
        // whose suffix follows the rest of the layout name, e.g. item_bet_slip_combinator_stakes
        // gives ItemJalveDorCombinatorStakesBinding.
        case  17: {
          if ("layout/item_bet_slip_ako_0".equals(tag)) {
            return new ItemJalveDorAkoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_ako is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_bet_slip_combinator_0".equals(tag)) {
            return new ItemJalveDorCombinatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_combinator is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_bet_slip_combinator_combinations_0".equals(tag)) {
            return new ItemJalveDorCombinatorCombinationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_combinator_combinations is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_bet_slip_combinator_footer_0".equals(tag)) {
            return new ItemJalveDorCombinatorFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_combinator_footer is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_bet_slip_combinator_group_0".equals(tag)) {
            return new ItemJalveDorCombinatorGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_combinator_group is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_bet_slip_combinator_stakes_0".equals(tag)) {
            return new ItemJalveDorCombinatorStakesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_slip_combinator_stakes is invalid. Received: " + tag);
        }
        // The plain and outlined increase-stake items are separate layouts with separate classes,
        // 23 and 24. Neither falls back to the other when its tag does not match.
        case  23: {
          if ("layout/item_increase_stake_0".equals(tag)) {
            return new ItemIncreaseStakeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_increase_stake is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_increase_stake_outlined_0".equals(tag)) {
            return new ItemIncreaseStakeOutlinedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_increase_stake_outlined is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_my_bets_state_footer_0".equals(tag)) {
            return new ItemEvtaVioStateFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_bets_state_footer is invalid. Received: " + tag);
        }
        // item_possible_errors is bound by CounterBindingImpl, another class whose name does not
        // follow its layout name.
        case  26: {
          if ("layout/item_possible_errors_0".equals(tag)) {
            return new CounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_possible_errors is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_settled_bet_0".equals(tag)) {
            // Settled and unsettled items use different classes: 27 gives BetItemBindingImpl and
            // 28 gives JalveDorItemBindingImpl.
            return new BetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settled_bet is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_unsettled_bet_0".equals(tag)) {
            return new JalveDorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unsettled_bet is invalid. Received: " + tag);
        }
        // The two layout_bet_slip_* entries break the JalveDor pattern: the footer here gives
        // BetStakeBinding, and the outcome in case 30 gives EventStateBinding2.
        case  29: {
          if ("layout/layout_bet_slip_footer_0".equals(tag)) {
            return new BetStakeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bet_slip_footer is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/layout_bet_slip_outcome_0".equals(tag)) {
            return new EventStateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bet_slip_outcome is invalid. Received: " + tag);
        }
        // PlaceBetErrorBinding is referenced with its package bettingbinding instead of being
        // imported like the other binding classes. This case pairs with the R.layout key added
        // last in the static block.
        case  31: {
          if ("layout/fragment_place_bet_error_0".equals(tag)) {
            return new bettingbinding.PlaceBetErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_bet_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For an owned layout only the first view's tag is checked, and a missing tag throws. No case
    // builds a binding after that, so this overload returns null for owned and unknown ids alike.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The screens inflate their bindings by layout id; no binding of this module is looked up by
    // its root tag alone.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept for the BR ids.
    return null;
  }
}
