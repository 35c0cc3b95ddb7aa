/*
 * React Native module, registered to JavaScript as "AudioPlayer", that plays looping background
 * music and short named sound effects. Construction sets up a MediaPlayer for the music and a
 * SoundPool for the effects, storing each effect's sample ID under its name for playSoundEffect to
 * look up. invalidate releases both players.
 */
package com.ralvedor

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap

class AudioPlayerModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  private var mediaPlayer : MediaPlayer

  /**
   * Maps effect names to the sample IDs returned by SoundPool.load.
   */
  private val soundEffects : WritableMap

  private lateinit var soundPool: SoundPool

  init {
    mediaPlayer = MediaPlayer.create(reactApplicationContext, R.raw.track1);
    soundEffects = Arguments.createMap();
    mediaPlayer.setVolume(0.75f, 0.75f);
    // Looping keeps the track repeating until pauseMusic is called.
    mediaPlayer.isLooping = true;

    setupSoundPool();
  }

  private fun setupSoundPool() {
    // SoundPool.Builder exists only from Lollipop, so older devices use the constructor on the
    // music stream; both allow five overlapping streams.
    soundPool = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      SoundPool.Builder()
        .setMaxStreams(5)
        .setAudioAttributes(
          AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        )
        .build();
    } else {
      SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    }

    // Load sound effects
    val invalidMove = soundPool.load(reactApplicationContext, R.raw.invalid_move, 1);
    soundEffects.putInt("invalidMove", invalidMove);

    val validMove = soundPool.load(reactApplicationContext, R.raw.valid_move, 1);
    soundEffects.putInt("validMove", validMove);

    val levelCompleted = soundPool.load(reactApplicationContext, R.raw.level_completed, 1);
    soundEffects.putInt("levelCompleted", levelCompleted);

    val restart = soundPool.load(reactApplicationContext, R.raw.restart, 1);
    soundEffects.putInt("restart", restart);

    val undo = soundPool.load(reactApplicationContext, R.raw.undo, 1);
    soundEffects.putInt("undo", undo);
  }

  @ReactMethod
  fun playResumeMusic() {
    mediaPlayer.start();
  }

  @ReactMethod
  fun pauseMusic() {
    mediaPlayer.pause();
  }

  @ReactMethod
  fun playSoundEffect(name: String) {
    val soundEffectId = soundEffects.getInt(name);

    // Plays at full volume on both channels, priority 1, with no repeats (0) and normal rate (1).
    soundPool.play(soundEffectId, 1f, 1f, 1, 0, 1f);
  }

  override fun invalidate() {
    mediaPlayer.release();
    soundPool.release();
  }

  override fun getName() = "AudioPlayer"
}
