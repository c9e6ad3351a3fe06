/*
 * Holds one app-wide SoundPool, built lazily on first use, that loads a single raw sound and plays
 * it. loadSound must run before play2 so that soundId refers to a loaded sample.
 */
package com.syvetor.answer.manager

import android.media.SoundPool

import com.syvetor.answer.R

import unnamed.AppSystemUtils

class SoundPoolManager private constructor() {

    private val soundPoolLazy = lazy { SoundPool.Builder().build() }

    private var soundId: Int = 0

    private val soundPool: SoundPool
        get() = soundPoolLazy.value

    fun loadSound() {
        soundId =
            soundPool.load(AppSystemUtils.getApplication(), R.raw.time_out_warn, 1)
    }

    fun release2() {
        soundPool.release()
    }

    fun unloadSound(soundId: Int) {
        soundPool.unload(soundId)
    }

    fun play2() {
        // Plays at full volume on both channels, with priority 1, no loop (0) and normal rate
        // (1f).
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    companion object {
        val instance: SoundPoolManager = SingletonHolder.manager
    }

    /**
     * The holder object builds the single manager when it is first accessed, and the companion's
     * instance reads it from there.
     */
    object SingletonHolder {
        val manager = SoundPoolManager()
    }
}
