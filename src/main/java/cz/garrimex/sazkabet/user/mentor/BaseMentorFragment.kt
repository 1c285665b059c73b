package cz.garrimex.sazkabet.user.mentor

import composeui.BaseComposeFragment

/** The Compose base of the mentor screen; its ViewModel comes from the app's graph. */
abstract class BaseMentorFragment : BaseComposeFragment()
