// Stand-in for the Unity engine's game screen (an engine, not rebuilt): an empty activity.
package com.unity3d.player

open class UnityPlayerActivity : android.app.Activity()
