package eventlist

/**
 * eventlist.Hilt_EventListFragment casts its fragment component to this type to inject
 * EventListFragment.
 */
interface EventListEntryPoint {
    fun injectEventListFragment(eventListFragment: EventListFragment)
}
