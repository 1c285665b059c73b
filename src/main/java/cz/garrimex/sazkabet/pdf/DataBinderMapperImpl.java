/*
 * Maps the data-binding layout id of the PDF viewer fragment to its binding class for the
 * data-binding runtime. A static SparseIntArray turns the global layout id into a local index.
 * getDataBinder then checks the root view's tag and builds a FrameBinding. collectDependencies
 * lists the base-adapters and core mappers so that the runtime also asks them about their own
 * layouts. Ids this module does not know give null, which lets another mapper answer.
 */
package cz.garrimex.sazkabet.pdf;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.PdfLayoutIds;

import ui.binding.FrameBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPDFVIEWER = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local indexes start at 1 and 0 means the
   * layout is not this module's.
   */
  private static final SparseIntArray sparseLayoutIds;

  static {
    SparseIntArray sparseArray = new SparseIntArray(1);
    sparseArray.put(PdfLayoutIds.fragmentPdfViewer, LAYOUT_FRAGMENTPDFVIEWER);
    sparseLayoutIds = sparseArray;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cz.garrimex.sazkabet.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          // The inflated root carries its layout tag. Any other tag means the view is not this
          // layout's root, so it is rejected with the received tag in the message rather than
          // bound to the wrong fields.
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the tag's presence is checked here. No case builds a binding from several roots, so
    // every call ends in null.
    int localizedLayoutId = sparseLayoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The screens inflate their bindings by layout id; no binding of this module is looked up
    // by its root tag alone.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variable names are kept for the BR ids.
    return null;
  }
}
