/*
 * Turns a list of window root views into a CaptureResult: one Frame with a single Scene holding
 * one Window slice per visible, non-ignored root, plus RenderStats read from TimingConstants.
 * extractFrame walks the roots in list order, so a dimming window covers only the area that
 * earlier roots added. Each root goes to extract, which picks the first registered view type
 * matching the view and hands itself to captureView as the callback for nested views. State kept
 * across calls includes the view type list, its pendingReset flag, a class info cache and a reused
 * location array.
 */
package app.a11y.checks

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.util.addIfNotNull
import app.util.getAllViews
import app.util.getKotlinClassOrNull
import app.util.isDimBehind
import com.smartlook.sdk.common.datatype.MutableListObserver
import fragment.FragmentTypeIdentifier
import kotlin.reflect.KClass
import model.CaptureResult
import model.Frame
import app.a11y.model.ViewNode
import model.ViewClassInfo
import render.RenderStats
import ui.view.getViewName
import ui.view.isInvisibleForWireframe
import ui.view.nonEmptyOrNull
import view.GroupViewTreeWalker
import view.ViewTreeWalker

object WireframeExtractor {
    /**
     * isIgnoredView compares these lookups with view::class by equality, so only these exact
     * classes match, not their subclasses, and a null lookup never matches.
     */
    private val popupDecorViewClass =
        "android.widget.PopupWindow\$PopupDecorView".getKotlinClassOrNull()
    private val popupBackgroundViewClass =
        "android.widget.PopupWindow\$PopupBackgroundView".getKotlinClassOrNull()
    private val decorViewClass = "com.android.internal.policy.DecorView".getKotlinClassOrNull()

    private val phoneDecorViewClass =
        getKotlinClassOrNull(
            "com.android.internal.policy.impl.PhoneWindow\$DecorView",
        )
    private val phoneWindowDecorViewClass =
        "com.android.internal.policy.PhoneWindow\$DecorView".getKotlinClassOrNull()
    /**
     * Strips one trailing build suffix: "com.example.shop.debug" becomes "com.example.shop", while
     * "com.example.shop.beta.debug" loses only ".debug".
     */
    private val debugSuffixRegex = "\\.(?>debug|release|alpha|beta|dev|prod)$".toRegex()
    /**
     * Reused by every getLocationOnScreen call instead of allocating an array per window.
     */
    private val scratchLocation = IntArray(2)
    /**
     * Keyed by fully qualified class name and filled at most once per name; nothing in this object
     * removes entries.
     */
    private val classInfoCache = HashMap<String, ViewClassInfo>()

    /**
     * Fallbacks for extract when no registered type matches: groups get viewGroupType and other
     * views get defaultViewType.
     */
    private val defaultViewType = ViewTreeWalker()
    private val viewGroupType = GroupViewTreeWalker()
    /**
     * Set by ListChangeObserver when a type is added, and cleared by the next extractFrame once it
     * has filtered and sorted viewTypes.
     */
    private var pendingReset = false

    // When set, every view is handled by the default view types only.
    private var forceDefaultViewType = false

    /**
     * extract takes the first matching type in this list, so the order after sorting decides which
     * type handles a view that is an instance of several registered classes.
     */
    val viewTypes = ArrayList<ViewTreeWalker>()
    /**
     * Adds made through this wrapper report to ListChangeObserver. The init block registers every
     * type this way, so the first extractFrame filters and sorts the list.
     */
    private val observedViewTypes = MutableListObserver(viewTypes, ListChangeObserver())

    /**
     * identifyFragmentType consults these in order, and the first non-null answer wins.
     */
    private val extraViewTypes = ArrayList<FragmentTypeIdentifier>()

    init {
        observedViewTypes.add(TextViewType())
        observedViewTypes.add(ImageViewType())
        observedViewTypes.add(ButtonViewType())
        observedViewTypes.add(EditTextViewType())
        observedViewTypes.add(CheckBoxViewType())
        observedViewTypes.add(RadioButtonViewType())
        observedViewTypes.add(SwitchViewType())
        observedViewTypes.add(ToggleButtonViewType())
        observedViewTypes.add(ProgressBarViewType())
        observedViewTypes.add(SeekBarViewType())
        observedViewTypes.add(RatingBarViewType())
        observedViewTypes.add(SpinnerViewType())
        observedViewTypes.add(ListViewType())
        observedViewTypes.add(GridViewType())
        observedViewTypes.add(BarChartViewType())
        observedViewTypes.add(ScrollViewType())
        observedViewTypes.add(NestedScrollViewType())
        observedViewTypes.add(RecyclerViewType())
        observedViewTypes.add(ViewPagerViewType())
        observedViewTypes.add(ViewPager2ViewType())
        observedViewTypes.add(WebViewType())
        observedViewTypes.add(SurfaceViewType())
        observedViewTypes.add(TextureViewType())
        observedViewTypes.add(VideoViewType())
        observedViewTypes.add(GLSurfaceViewType())
        observedViewTypes.add(CardViewType())
        observedViewTypes.add(MaterialCardViewType())
        observedViewTypes.add(ChipViewType())
        observedViewTypes.add(ChipGroupViewType())
        observedViewTypes.add(FloatingActionButtonViewType())
        observedViewTypes.add(ExtendedFloatingActionButtonViewType())
        observedViewTypes.add(BottomNavigationViewType())
        observedViewTypes.add(NavigationViewType())
        observedViewTypes.add(NavigationRailViewType())
        observedViewTypes.add(BottomAppBarViewType())
        observedViewTypes.add(AppBarLayoutViewType())
        observedViewTypes.add(CollapsingToolbarLayoutViewType())
        observedViewTypes.add(ToolbarViewType())
        observedViewTypes.add(MaterialToolbarViewType())
        observedViewTypes.add(ActionMenuViewType())
        observedViewTypes.add(ActionBarContainerViewType())
        observedViewTypes.add(TextInputLayoutViewType())
        observedViewTypes.add(TextInputEditTextViewType())
        observedViewTypes.add(AutoCompleteTextViewType())
        observedViewTypes.add(MultiAutoCompleteTextViewType())
        observedViewTypes.add(CheckedTextViewType())
        observedViewTypes.add(ImageButtonViewType())
        observedViewTypes.add(MaterialButtonViewType())
        observedViewTypes.add(MaterialButtonToggleGroupViewType())
        observedViewTypes.add(SliderViewType())
        observedViewTypes.add(RangeSliderViewType())
        observedViewTypes.add(SwitchMaterialViewType())
        observedViewTypes.add(SwitchCompatViewType())
        observedViewTypes.add(MaterialCheckBoxViewType())
        observedViewTypes.add(MaterialRadioButtonViewType())
        observedViewTypes.add(RadioGroupViewType())
        observedViewTypes.add(CircularProgressIndicatorViewType())
        observedViewTypes.add(LinearProgressIndicatorViewType())
        observedViewTypes.add(SearchViewType())
        observedViewTypes.add(CalendarViewType())
        observedViewTypes.add(DatePickerViewType())
        observedViewTypes.add(TimePickerViewType())
        observedViewTypes.add(NumberPickerViewType())
        observedViewTypes.add(ChronometerViewType())
        observedViewTypes.add(TextClockViewType())
        observedViewTypes.add(AnalogClockViewType())
        observedViewTypes.add(TabHostViewType())
        observedViewTypes.add(TabWidgetViewType())
        observedViewTypes.add(ViewFlipperViewType())
        observedViewTypes.add(ViewSwitcherViewType())
        observedViewTypes.add(ViewAnimatorViewType())
        observedViewTypes.add(TabLayoutViewType())
        observedViewTypes.add(ImageSwitcherViewType())
        observedViewTypes.add(TextSwitcherViewType())
        observedViewTypes.add(StackViewType())
        observedViewTypes.add(AdapterViewFlipperViewType())
        observedViewTypes.add(ExpandableListViewType())
        observedViewTypes.add(GalleryViewType())
        observedViewTypes.add(QuickContactBadgeViewType())
        observedViewTypes.add(MediaControllerViewType())
        observedViewTypes.add(DrawerLayoutViewType())
        observedViewTypes.add(SlidingPaneLayoutViewType())
        observedViewTypes.add(SwipeRefreshLayoutViewType())
        observedViewTypes.add(CoordinatorLayoutViewType())
        observedViewTypes.add(ConstraintLayoutViewType())
        observedViewTypes.add(MotionLayoutViewType())
        observedViewTypes.add(LinearLayoutViewType())
        observedViewTypes.add(RelativeLayoutViewType())
        observedViewTypes.add(FrameLayoutViewType())
        observedViewTypes.add(TableLayoutViewType())
        observedViewTypes.add(TableRowViewType())
        observedViewTypes.add(GridLayoutViewType())
        observedViewTypes.add(FragmentContainerViewType())
        observedViewTypes.add(ContentFrameLayoutViewType())
        observedViewTypes.add(ActionBarOverlayLayoutViewType())
        observedViewTypes.add(FitWindowsLinearLayoutViewType())
        observedViewTypes.add(ComposeViewType())
        observedViewTypes.add(AndroidComposeViewType())
        observedViewTypes.add(MapViewType())
        observedViewTypes.add(GoogleMapViewType())
        observedViewTypes.add(LineChartViewType())
        observedViewTypes.add(PieChartViewType())
        observedViewTypes.add(HorizontalBarChartViewType())
        observedViewTypes.add(CandleStickChartViewType())
        observedViewTypes.add(ScatterChartViewType())
        observedViewTypes.add(BubbleChartViewType())
        observedViewTypes.add(RadarChartViewType())
        observedViewTypes.add(FitWindowsViewType())
        observedViewTypes.add(CombinedChartViewType())
        observedViewTypes.add(LottieAnimationViewType())
        observedViewTypes.add(PlayerViewType())
        observedViewTypes.add(StyledPlayerViewType())
        observedViewTypes.add(PreviewViewType())
        observedViewTypes.add(ShapeableImageViewType())
        observedViewTypes.add(CircleImageViewType())
        observedViewTypes.add(GroupViewHandler())
        observedViewTypes.add(AppCompatTextViewType())
        observedViewTypes.add(AppCompatButtonViewType())
        observedViewTypes.add(AppCompatImageViewType())
        observedViewTypes.add(AppCompatEditTextViewType())
        observedViewTypes.add(AppCompatCheckBoxViewType())
        observedViewTypes.add(AppCompatRadioButtonViewType())
        observedViewTypes.add(AppCompatSpinnerViewType())
        observedViewTypes.add(AppCompatSeekBarViewType())
        observedViewTypes.add(AppCompatRatingBarViewType())
        observedViewTypes.add(AppCompatImageButtonViewType())
        observedViewTypes.add(AppCompatCheckedTextViewType())
        observedViewTypes.add(AppCompatAutoCompleteTextViewType())
        observedViewTypes.add(AppCompatToggleButtonViewType())
        observedViewTypes.add(ShimmerFrameLayoutViewType())
        observedViewTypes.add(ViewStubViewType())
        observedViewTypes.add(SpaceViewType())
        observedViewTypes.add(AbsoluteLayoutViewType())
        observedViewTypes.add(ZoomControlsViewType())
        observedViewTypes.add(FlutterViewType())
        observedViewTypes.add(ReactRootViewType())
        observedViewTypes.add(UnityPlayerViewType())
        observedViewTypes.add(SnackbarLayoutViewType())
        observedViewTypes.add(DialogTitleViewType())
        observedViewTypes.add(ScrollingTabContainerViewType())
        observedViewTypes.add(HorizontalScrollViewDetector())
        extraViewTypes.add(DefaultFragmentTypeIdentifier())
    }

    /**
     * This is a nested class, but it can still set pendingReset because WireframeExtractor is an
     * object; it overrides only onAdded.
     */
    class ListChangeObserver :
        MutableListObserver.Observer<ViewTreeWalker> {
        override fun onAdded(element: ViewTreeWalker) {
            pendingReset = true
        }
    }

    /**
     * Each window's sliceBounds is unioned into accumulatedRect after the window is processed, so
     * the order of viewList decides what a dimming window covers.
     */
    fun extractFrame(
        context: Context,
        viewList: List<View>,
    ): CaptureResult {
        // Filtering and sorting are deferred to this point, so several adds cost one sort. The
        // sort is skipped when the list holds one element or none.
        if (pendingReset) {
            pendingReset = false
            viewTypes.removeAll(NullClassFilter)
            if (viewTypes.size > 1) {
                viewTypes.sortWith(ViewHierarchyComparator())
            }
        }
        val slices = ArrayList<Frame.Scene.Window>()
        val accumulatedRect = Rect()
        // The counters are zeroed so the RenderStats built below report this call only.
        TimingConstants.extractTime = 0L
        TimingConstants.nodeTime = 0L
        TimingConstants.nodeCount = 0
        TimingConstants.downloadTime = 0L
        TimingConstants.resourceCount = 0
        TimingConstants.videoTime = 0f
        TimingConstants.textViewCount = 0
        TimingConstants.viewGroupCount = 0
        val t0 = System.nanoTime()
        try {
            // A root that is not VISIBLE or is fully transparent produces no slice and does not
            // grow accumulatedRect.
            viewList.forEach { view ->
                if (view.visibility == View.VISIBLE && view.alpha != 0f) {
                    if (isIgnoredView(view)) {
                        return@forEach
                    }
                    // This is null when the root's layout params aren't window params, and then
                    // the dim branch is skipped.
                    val params = view.layoutParams as? WindowManager.LayoutParams
                    val backgroundSlices = ArrayList<ViewNode.DetectedItem>()
                    view.getLocationOnScreen(scratchLocation)
                    val width = view.width
                    val height = view.height
                    // Example: a 1080x600 window whose location is (0, 1320) gets Rect(0, 1320,
                    // 1080, 1920) after the offset.
                    val screenBounds =
                        Rect(
                            0,
                            0,
                            width,
                            height,
                        )
                    screenBounds.offset(scratchLocation[0], scratchLocation[1])
                    var sliceBounds = screenBounds
                    // A dimming window covers everything captured so far.
                    if (params?.isDimBehind == true) {
                        // Example: a dimAmount of 0.6 adds a black item with amount 0.6 and cutoff
                        // false; only exactly 1f sets cutoff. The rectangle is copied because
                        // accumulatedRect keeps changing after the item is stored.
                        val amount = params.dimAmount
                        val cutoff = amount == 1f
                        addIfNotNull(
                            backgroundSlices,
                            ViewNode.DetectedItem(
                                Color.BLACK,
                                amount,
                                null,
                                Rect(accumulatedRect),
                                cutoff,
                            ),
                        )
                        // The dimming window's slice reaches from the screen origin to the far
                        // corner of everything before it. If no window came before,
                        // accumulatedRect is still empty and this is Rect(0, 0, 0, 0).
                        sliceBounds =
                            Rect(
                                0,
                                0,
                                accumulatedRect.right,
                                accumulatedRect.bottom,
                            )
                    }
                    // The root starts at scale 1, with slice bounds equal to its screen bounds;
                    // deeper levels get their values from captureView through the extract
                    // callback.
                    val node = extract(view, screenBounds, screenBounds, 1f, 1f)
                    addIfNotNull(
                        slices,
                        Frame.Scene.Window(
                            viewId = getViewName(view),
                            bounds = sliceBounds,
                            backgroundSlices = nonEmptyOrNull(backgroundSlices),
                            viewNodes = listOf(node),
                            contentDescription = view.a11yContentDescription,
                        ),
                    )
                    // Rect.union ignores an empty rectangle, so a zero-sized window leaves the
                    // scene bounds unchanged. Example: (0,0,1080,1920) unioned with
                    // (0,1320,1080,1920) stays (0,0,1080,1920).
                    accumulatedRect.union(sliceBounds)
                }
            }
        } finally {
            // extractTime is set in finally, so it is recorded even when a view type throws,
            // though the exception still leaves this method.
            TimingConstants.extractTime = System.nanoTime() - t0
        }
        val timestamp = System.currentTimeMillis()
        // Display rotation values 1, 2 and 3 are the 90, 180 and 270 degree rotations; 0 and any
        // other value map to PORTRAIT.
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
        val orientation =
            when (rotation) {
                1 -> Frame.Scene.Orientation.LANDSCAPE
                2 -> Frame.Scene.Orientation.PORTRAIT_REVERSED
                3 -> Frame.Scene.Orientation.LANDSCAPE_REVERSED
                else -> Frame.Scene.Orientation.PORTRAIT
            }
        val source = Frame.Scene.Source.DEVICE
        val frame =
            Frame(
                listOf(
                    Frame.Scene(
                        displayId = "1",
                        timestamp = timestamp,
                        bounds = accumulatedRect,
                        orientation = orientation,
                        source = source,
                        slices = slices,
                    ),
                ),
            )
        // Nanoseconds are divided by 1,000,000 to give milliseconds, so 2,500,000 ns becomes 2.5
        // ms.
        val timings =
            RenderStats(
                totalTimeMs = TimingConstants.extractTime / 1000_000f,
                nodeTimeMs = TimingConstants.nodeTime / 1000_000f,
                nodeCount = TimingConstants.nodeCount,
                downloadTimeMs = TimingConstants.downloadTime / 1000_000f,
                resourceCount = TimingConstants.resourceCount,
                videoTimeMs = TimingConstants.videoTime / 1000_000f,
                textViewCount = TimingConstants.textViewCount,
                viewGroupCount = TimingConstants.viewGroupCount,
            )
        return CaptureResult(data = frame, renderStats = timings)
    }

    /**
     * Called for each window root and, through the this::extract reference passed to captureView,
     * for nested views, so the chosen type decides how deep recursion goes.
     */
    private fun extract(
        view: View,
        boundsOnScreen: Rect,
        boundsOnSlice: Rect,
        scaleX: Float,
        scaleY: Float,
    ): ViewNode {
        // A type matches when its class resolved and the view is an instance of that class, so
        // subclasses match too. With forceDefaultViewType set, only the two fallbacks are used.
        val viewType: ViewTreeWalker =
            (
                if (!forceDefaultViewType) {
                    observedViewTypes.firstOrNull {
                        val targetClass = it.getViewClass()
                        targetClass != null && targetClass.isInstance(view)
                    }
                } else {
                    null
                }
            ) ?: if (view is ViewGroup) viewGroupType else defaultViewType

        // Remember views that are not described by a dedicated view type.
        if (view::class != viewType.getViewClass() && !forceDefaultViewType &&
            (
                viewType::class != ViewTreeWalker::class && view::class != View::class ||
                    viewType::class == GroupViewTreeWalker::class
            )
        ) {
            // This block runs when the view's exact class differs from the chosen type's class and
            // either a specialized type matched a view that isn't a plain View, or the generic
            // group walker handled it. A non-group view left to defaultViewType is never recorded.
            // Example: a TextView subclass handled by a type whose class is TextView is recorded
            // under the subclass's name.
            val fqn = view::class.java.name
            if (!classInfoCache.containsKey(fqn)) {
                // Example: the package "com.example.shop.debug" reduces to "com.example.shop", so
                // the class "com.example.shop.ui.BadgeView" gets isApp true while a framework
                // widget gets false.
                val packageName = view.context.packageName.replace(debugSuffixRegex, "")
                val superFqns = ArrayList<String>()
                var superClass: Class<*>? = view::class.java
                // Collects every ancestor class, starting from the direct superclass and stopping
                // before Object. For example, a class extending TextView yields TextView and then
                // View.
                while (true) {
                    superClass = superClass?.superclass
                    if (superClass == null || superClass == Any::class.java) {
                        break
                    }
                    superFqns.add(superClass.name)
                }
                classInfoCache[fqn] =
                    ViewClassInfo(
                        fqn = fqn,
                        superFqn = superFqns,
                        isApp = fqn.startsWith(packageName),
                    )
            }
        }

        // captureView gets both callbacks, so nested views go through the same type selection and
        // fragment lookup as the root.
        return viewType.captureView(
            view,
            boundsOnScreen,
            boundsOnSlice,
            scaleX,
            scaleY,
            this::extract,
            this::identifyFragmentType,
        )
    }

    /**
     * return@forEach moves on to the next identifier when one answers null. The first non-null
     * role returns from the whole function, and null means that none matched or the list is empty.
     */
    private fun identifyFragmentType(fragmentClass: KClass<*>): ViewNode.ElementType? {
        extraViewTypes.forEach {
            return it.identify(fragmentClass) ?: return@forEach
        }
        return null
    }

    // Windows whose content is hidden from the wireframe are skipped.
    private fun isIgnoredView(view: View): Boolean {
        // Popup and decor roots are judged by their content instead of by the root itself. Their
        // classes are compared exactly, so subclasses fall through to the generic check at the
        // end.
        if (view is ViewGroup) {
            when (view::class) {
                popupDecorViewClass -> {
                    // When the popup's first child is the popup background view, the background's
                    // own first child is checked. Otherwise the first child itself is checked, and
                    // a missing child means the popup is not ignored.
                    val backgroundView = view.getChildAt(0) as? ViewGroup
                    if (backgroundView != null && backgroundView::class == popupBackgroundViewClass) {
                        if (backgroundView.getChildAt(0)?.isInvisibleForWireframe() == true) {
                            return true
                        }
                    } else if (backgroundView?.isInvisibleForWireframe() == true) {
                        return true
                    }
                    return false
                }

                decorViewClass, phoneDecorViewClass, phoneWindowDecorViewClass -> {
                    // A decor view with no android.R.id.content child is not ignored.
                    return view.findViewById<View>(android.R.id.content)?.isInvisibleForWireframe() == true
                }
            }
        }
        return view.isInvisibleForWireframe()
    }

    /**
     * Passes the list from getAllViews straight to extractFrame, so that list's order is the
     * window order extractFrame relies on.
     */
    fun extractFromContext(context: Context): CaptureResult {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val allViews =
            windowManager.getAllViews()
        return extractFrame(context, allViews)
    }
}
