/*
 * Hands React Native a one-element list holding an AudioPlayerModule built on the given context.
 */
package com.ralvedor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class AudioPlayerPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext) =
    listOf(AudioPlayerModule(reactContext))
}
