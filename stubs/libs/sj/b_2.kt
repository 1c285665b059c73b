// Stand-in for an option enum of an unidentified library that App.onCreate configures once through
// tj.a_2 (its use does not tell which library it is). Ten options, under the short names the
// caller uses.
package sj

enum class b_2 { a, b, c, d, e, f, g, h, i, j }
