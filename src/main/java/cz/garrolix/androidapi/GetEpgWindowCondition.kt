package cz.garrolix.androidapi

import cz.garrolix.android.entities.playbase.Program

// Keeps only programs with a positive duration
internal object GetEpgWindowCondition : Function1<Program, Boolean> {
    /**
     * Zero or negative durations are dropped, so a program lasting 0 ms never appears.
     */
    override fun invoke(program: Program) = program.duration.millis > 0
}
