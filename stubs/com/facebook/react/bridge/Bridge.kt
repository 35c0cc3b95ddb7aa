// Stand-in for React Native's bridge, whose maps need an Android-only native library.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

class ReactApplicationContext(base: Context) : ContextWrapper(base)

interface NativeModule {
  fun getName(): String
  fun invalidate() {}
}

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) : NativeModule

annotation class ReactMethod

/**
 * Stores only Ints, unlike React Native's WritableMap interface, which takes many value types.
 */
class WritableMap : HashMap<String, Int>() {
  fun putInt(key: String, value: Int) = put(key, value)
  fun getInt(name: String) = getValue(name)
}

object Arguments {
  fun createMap() = WritableMap()
}
