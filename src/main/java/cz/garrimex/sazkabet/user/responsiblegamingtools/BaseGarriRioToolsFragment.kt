package cz.garrimex.sazkabet.user.responsiblegamingtools

import composeui.BaseComposeFragment

/** The Compose base of the responsible-gaming tools; its fields come from the app's graph as it attaches. */
abstract class BaseGarriRioToolsFragment : BaseComposeFragment()
