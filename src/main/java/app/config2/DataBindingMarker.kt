package app.config2

import androidx.databinding.DataBindingComponent

/**
 * Declares no members of its own; implementers take on only what DataBindingComponent requires.
 */
interface DataBindingMarker : DataBindingComponent
