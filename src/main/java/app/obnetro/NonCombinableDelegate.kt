/*
 * Turns the stream of built slips into show and hide events based on their non-combinable leg
 * groups. bindScope stores the owner's lifecycle scope and starts collecting, so it must run
 * before onRemoveNonCombinableClicked, which launches removal in that scope. isNonCombinable keeps
 * the previous state so show fires only on entering non-combinable.
 */
package app.obnetro

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.quatalio.JalveDorDataSource
import app.betting.jalvedor.JalveDorOutcomeIdsMapper.flattenOutcomeIds
import coroutines.safeLaunch
import kotlinx.coroutines.flow.first

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.event.Event
import ui.event.postUnitEvent

class NonCombinableDelegate(
    private val jalveDorDataSource: JalveDorDataSource
): NonCombinableController{

    override val hideEvent = MutableLiveData<Event<Unit>>()
    override val showEvent = MutableLiveData<Event<Unit>>()

    private var isNonCombinable = false

    /**
     * Set only by bindScope; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope

    private fun startNonCombinableCheck(){
        scope.launch {
            // collectLatest cancels unfinished handling of an older response when a newer one
            // arrives.
            jalveDorDataSource.observeBuildJalveDor().collectLatest { buildJalveDorResponse ->
                val nonCombinableLegGroups = buildJalveDorResponse?.data?.nonCombinableLegGroups
                val ncLGAreNotEmpty = nonCombinableLegGroups != null && nonCombinableLegGroups.isNotEmpty()

                // Example: responses with two groups, then two again, post show once; any empty or
                // null response posts hide, even when already combinable.
                when {
                    // Coupon became non-combinable
                    ncLGAreNotEmpty && !isNonCombinable -> showEvent.postUnitEvent()

                    // Non-combinable coupon was modified - change from non-combinable to combinable
                    !ncLGAreNotEmpty -> hideEvent.postUnitEvent()
                }
                // Update coupon combinability
                isNonCombinable = ncLGAreNotEmpty
            }
        }
    }

    override fun onRemoveNonCombinableClicked() {
        scope.safeLaunch({ jalveDorDataSource.removeNonCombinable() })
    }

    override fun bindScope(owner: LifecycleOwner) {
        this.scope = owner.lifecycleScope
        startNonCombinableCheck()
    }
}

/**
 * Removes from the slip every outcome of the legs that the last built slip reports as not
 * combinable with the rest.
 */
private suspend fun JalveDorDataSource.removeNonCombinable() {
    val outcomeIds = observeBuildJalveDor().first().data.flattenOutcomeIds()
    outcomeIds.forEach { delete(it) }
}
