/*
 * Gives NavArgsLazy the fragment's argument Bundle, and throws IllegalStateException when the
 * fragment has no arguments.
 */
package cz.garrimex.sazkabet.webresources.screen

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class WebViewFragmentArguments constructor(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
