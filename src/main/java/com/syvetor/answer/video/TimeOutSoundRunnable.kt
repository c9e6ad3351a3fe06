/*
 * A function object: each invoke returns a new Runnable, and the sound plays only when that
 * Runnable runs.
 */
package com.syvetor.answer.video

import com.syvetor.answer.manager.SoundPoolManager

/** Makes the task that plays the countdown's timeout sound. */
class TimeOutSoundRunnable : () -> Runnable {
    override fun invoke(): Runnable = Runnable { SoundPoolManager.instance.play2() }
}
