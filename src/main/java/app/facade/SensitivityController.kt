/*
 * Keeps the sensitivity API privately and declares no members of its own.
 */
package app.facade

import com.smartlook.e6_2

class SensitivityController(private val api: e6_2)
