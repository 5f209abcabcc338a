package com.bridelor.univcube.ui.home.adapter

// Default click listener that ignores the selected positions
object NoOpPositionListener : (Int, Int) -> Unit {
    /**
     * Ignores both positions, so invoking it has no effect.
     */
    override fun invoke(p1: Int, p2: Int) {
    }
}
