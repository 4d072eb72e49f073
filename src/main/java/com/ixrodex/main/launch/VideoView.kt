package com.ixrodex.main.launch

import android.content.Context
import android.util.AttributeSet

/**
 * The launch video's page (root of launch_video).
 */
class VideoView(context: Context, attrs: AttributeSet?) : android.widget.VideoView(context, attrs)
