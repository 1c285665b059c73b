package app.view

// Angles outside 30 until 330 map to 0; gaps between the inner ranges map to null.
fun Int.quadrantOf(): Int? {
    // For example, 350 and 15 give 0, 90 gives 1, 130 gives null, and 300 gives 3.
    return when (this) {
        !in 30 until 330 -> 0
        in 60 until 120 -> 1
        in 150 until 210 -> 2
        in 240..300 -> 3
        else -> null
    }
}
