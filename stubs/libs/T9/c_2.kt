// Stand-in for an unidentified tracking client (its one use, TrackingModule.provideTrackingClient,
// does not tell which library it is): built with no arguments, holds nothing.
package T9

class c_2
