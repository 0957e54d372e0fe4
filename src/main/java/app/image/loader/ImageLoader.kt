package app.image.loader

import android.widget.ImageView

object ImageLoader {
    fun loadResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
