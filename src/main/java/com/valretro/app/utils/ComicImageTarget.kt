package com.valretro.app.utils

import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

// 漫画图片加载目标，将图片显示在 view 中
open class ComicImageTarget(view: ImageView, val sizeType: Int, val path: Any?) : BitmapImageViewTarget(view)
