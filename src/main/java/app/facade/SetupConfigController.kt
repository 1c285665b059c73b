/*
 * Keeps the setup configuration API privately and declares no other members.
 */
package app.facade

import com.smartlook.f6_2

class SetupConfigController(private val api: f6_2)
