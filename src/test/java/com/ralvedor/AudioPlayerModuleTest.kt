/*
 * Robolectric tests that get AudioPlayerModule through its package, read its private mediaPlayer
 * and soundPool fields by reflection, and check them through Robolectric shadows. The main looper
 * is advanced by hand, so simulated playback time passes only between calls.
 */
package com.ralvedor

import android.media.MediaPlayer
import android.media.SoundPool
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit.MILLISECONDS

@RunWith(RobolectricTestRunner::class)
class AudioPlayerModuleTest {
  private lateinit var module: AudioPlayerModule

  @Before
  fun createModule() {
    // Every media source gets default media info, so the shadow player can prepare whatever the
    // module loads.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    module = AudioPlayerPackage().createNativeModules(ReactApplicationContext(RuntimeEnvironment.getApplication()))
      .first { it.getName() == "AudioPlayer" }
  }

  private fun <T> field(name: String) =
    module.javaClass.getDeclaredField(name).run { isAccessible = true; get(module) as T }

  private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)

  @Test
  fun musicLoopsAndResumesWherePaused() {
    val player = field<MediaPlayer>("mediaPlayer")
    assertTrue(player.isLooping)
    assertEquals(0.75f, shadowOf(player).leftVolume)
    module.playResumeMusic()
    idle(300)
    module.pauseMusic()
    idle(300)
    module.playResumeMusic()
    idle(200)
    // Playing 300 ms, pausing 300 ms, then playing 200 ms gives 500, so the paused time is not
    // counted.
    assertEquals(500, player.currentPosition)
  }

  @Test
  fun playsTheNamedEffectOnceAtFullVolume() {
    module.playSoundEffect("validMove")
    val pool = shadowOf(field<SoundPool>("soundPool"))
    val played = pool.getResourcePlaybacks(R.raw.valid_move).single()
    // A loop value of 0 means the effect plays once.
    assertEquals(listOf(1f, 1f, 0), listOf(played.leftVolume, played.rightVolume, played.loop))
    assertFalse(pool.wasResourcePlayed(R.raw.invalid_move))
  }
}
