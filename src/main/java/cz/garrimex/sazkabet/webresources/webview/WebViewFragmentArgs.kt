/*
 * Holds the optional url and title arguments of the web view screen and rebuilds them from a
 * Bundle or a SavedStateHandle; in either path a missing key becomes null.
 */
package cz.garrimex.sazkabet.webresources.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val url: String? = null,
  val title: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return WebViewFragmentArgs(__url, __title)
    }

    /**
     * WebviewViewModel uses this to read url from its SavedStateHandle, which gives it the
     * screen's arguments.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
      } else {
        __url = null
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = null
      }
      return WebViewFragmentArgs(__url, __title)
    }
  }
}
