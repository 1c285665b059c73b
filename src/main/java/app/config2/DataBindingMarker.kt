package app.config2

import androidx.databinding.e_2

/**
 * Declares no members of its own; implementers take on only what e_2 requires.
 */
interface DataBindingMarker : e_2
