// Stand-in for an unidentified library that App.onCreate configures once (its use does not tell
// which library it is), under the short names the caller uses: a_2.h installs a configuration that
// c_2.b_2 builds from c_2.d_2 items, each holding options of sj.b_2. The configuration is only kept.
package tj

object a_2 {
    var current: c_2? = null
        private set

    @JvmStatic
    fun h(config: c_2) {
        current = config
    }
}

class c_2 private constructor(val items: List<d_2>) {

    class b_2 {
        private val items = ArrayList<d_2>()

        fun b(item: d_2): b_2 {
            items.add(item)
            return this
        }

        fun a(): c_2 = c_2(items.toList())
    }

    class d_2(vararg options: sj.b_2) {
        val options: List<sj.b_2> = options.toList()
    }
}
