package com.renvenix.golo3.dvr.mediaplayer

import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd

/**
 * Media engine handed to Jzvd.setUp by class. The IJK native player is not available, so playback
 * runs on the system MediaPlayer that JZMediaSystem drives.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaSystem(jzvd)
