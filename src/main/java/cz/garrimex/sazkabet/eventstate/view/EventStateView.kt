/*
 * Shows an event's state text, score and home and away player metadata inside one LinearLayout.
 * Construction inflates the layout into this view, replaces the default colours and score
 * background with any XML attribute values, then finds and styles the four TextViews. Callers push
 * data through setState and can dim the view with setSuspended afterwards.
 */
package cz.garrimex.sazkabet.eventstate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import app.event.state.EventState
import app.event.state.EventStateWrapper
import app.event.state.PlayerMetadata
import app.event.state.Score
import app.scores.format.MetadataText
import app.scores.format.RendererFactory
import app.sport.format.bindScore
import app.view.setSuspendedColor

class EventStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are resource defaults that init replaces with XML attribute values when given.
     * setSuspended later hands stateTextColor back as the default colour for the state text.
     */
    @ColorInt
    private var stateTextColor = ContextCompat.getColor(context, R.color.stateColor)
    @ColorInt
    private var scoreTextColor = ContextCompat.getColor(context, R.color.scoreColor)
    private var scoreBackground  = ContextCompat.getDrawable(context, R.drawable.drawableIcon)
    private lateinit var textState: TextView
    private lateinit var textScore: TextView
    private lateinit var textHomeMetadata: TextView
    private lateinit var textAwayMetadata: TextView


    init {
        // attachToRoot is true, so the inflated children become children of this view and
        // bindViews can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_main, this, true)
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.attrIds, 0, 0)) {
            try {
                stateTextColor = getColor(R.styleable.attrIds_stateColor, stateTextColor)
                scoreTextColor = getColor(R.styleable.attrIds_scoreColor, scoreTextColor)
                // getDrawable yields null when the attribute is absent, so the elvis keeps the
                // resource default.
                scoreBackground = getDrawable(R.styleable.attrIds_scoreBackgroundDrawable)
                    ?: scoreBackground
            } finally {
                recycle()
            }
        }
        // This must run after the attributes are read, or the TextViews would get the resource
        // defaults instead of the XML overrides.
        bindViews()
    }

    private fun bindViews() {
        textState = findViewById<TextView>(R.id.viewIdFourth).apply {
            setTextColor(stateTextColor)
        }
        textScore = findViewById<TextView>(R.id.viewIdThird).apply {
            setTextColor(scoreTextColor)
            background = scoreBackground
        }
        textHomeMetadata = findViewById(R.id.viewIdSecond)
        textAwayMetadata = findViewById(R.id.viewIdFirst)
    }

    /**
     * A null list renders like an empty one, and in both cases the view is hidden, so a side with
     * no metadata collapses its row.
     */
    private fun bindMetadata(
        textView: TextView,
        metadata: List<PlayerMetadata>?,
    ) {
        val metadataText = MetadataText(metadata.orEmpty())
        textView.text = metadataText.render(textView.context)
        textView.isVisible = !metadata.isNullOrEmpty()
    }

    private fun setAwayMetadata(metadata: List<PlayerMetadata>?) = bindMetadata(
        textAwayMetadata,
        metadata
    )

    private fun setHomeMetadata(metadata: List<PlayerMetadata>?) = bindMetadata(
        textHomeMetadata,
        metadata
    )

    private fun setScore(score: Score?) {
        textScore.bindScore(score)
    }

    /**
     * A null wrapper sends null to every setter and resets all four views. The first call resolves
     * to the private EventState? overload, so it does not recurse.
     */
    fun setState(eventStateWrapper: EventStateWrapper?) {
        setState(eventStateWrapper?.state)
        setScore(eventStateWrapper?.score)
        setHomeMetadata(eventStateWrapper?.homeMetadata)
        setAwayMetadata(eventStateWrapper?.awayMetadata)
    }

    /**
     * While suspended, the score and both metadata views drop to half opacity, and they return to
     * full otherwise. The state text keeps its opacity and goes through setSuspendedColor instead.
     */
    fun setSuspended(suspended: Boolean) {
        val alpha = if (suspended) 0.5f else 1f
        listOf(textScore, textHomeMetadata, textAwayMetadata)
            .forEach { it.alpha = alpha }
        textState.setSuspendedColor(isSuspended = suspended, defaultColor = stateTextColor)
    }

    private fun setState(state: EventState?) {
        val renderer = RendererFactory.rendererFor(state)
        textState.text = renderer.format(context)
    }

}
