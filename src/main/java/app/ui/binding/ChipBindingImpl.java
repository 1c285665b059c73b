/*
 * Binds one chip to a label formatter and a filter item through a dirty-flag bitmask. Each setter
 * stores its variable, sets its bit and requests a rebind. executeBindings later copies and clears
 * the mask, then updates only the chip properties whose inputs changed. Bit 0x1 is the formatter,
 * 0x2 the filter item, and 0x4 the full rebind set by invalidateAll. With no observed fields,
 * changes reach the chip only through the setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;

import app.filter2.FilterItem;
import app.ui.BR;
import timefilter.TimeFilterLabelFormatter;

public class ChipBindingImpl extends ChipBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to the
   * single full-rebind bit 0x4.
   */
  private long mDirtyFlags = -1L;

  public ChipBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1,
            sIncludes, sViewsWithIds));
  }
  private ChipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields. Slot 0 of the mapped views is the root, so the chip is the layout's root
    // view.
    super(bindingComponent, root, 0
        , (Chip) bindings[0]
        );
    this.chip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns false for any id other than chipViewModel and item, so a caller can tell that the
   * variable is not part of this layout.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.chipViewModel == variableId) {
      setChipViewModel((TimeFilterLabelFormatter) variable);
    }
    else if (BR.item == variableId) {
      setChipState((FilterItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChipViewModel(TimeFilterLabelFormatter ChipViewModel) {
    this.mChipViewModel = ChipViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.chipViewModel);
    super.requestRebind();
  }
  public void setChipState(FilterItem ChipState) {
    this.mChipState = ChipState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and cleared under the lock, so a setter that runs meanwhile sets its bit
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String chipViewModelToLabelGetRootContext = null;
    TimeFilterLabelFormatter ChipViewModel = this.mChipViewModel;
    boolean chipStateIsSelected = false;
    FilterItem ChipState = this.mChipState;

    // The mask 0x5 means the formatter changed or a full rebind is due; setting only the item
    // (0x2) skips the label lookup. A null formatter leaves the label null, and that null is then
    // written to the chip text.
    if ((dirtyFlags & 0x5L) != 0) {

        if (ChipViewModel != null) {
          // read chipViewModel.toLabel(getRoot().getContext())
          chipViewModelToLabelGetRootContext = ChipViewModel.getFilterLabel(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if (ChipState != null) {
          // read chipState.isSelected
          chipStateIsSelected = ChipState.isSelected();
        }
    }
    // With a null item, chipStateIsSelected stays false, so the chip is unchecked and its close
    // icon hidden; the close icon always follows the checked state.
    if ((dirtyFlags & 0x6L) != 0) {

        CompoundButtonBindingAdapter.setChecked(this.chip, chipStateIsSelected);
        this.chip.setCloseIconVisible(chipStateIsSelected);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.chip, chipViewModelToLabelGetRootContext);
    }
  }
}
