/*
 * Adds ImageView extensions that load a URL through Glide, tied to the view's lifecycle. The same
 * drawable is used while loading and when loading fails.
 */
package com.bridelor.univcube.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bridelor.univcube.R

/**
 * The 1:1, 16:9 and 4:3 variants share one default drawable and apply no sizing, so the name does
 * not change how the image is shown.
 */
fun ImageView.setNetImage1_1(url:String?){
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.icon_default_1_1)
        .error(R.drawable.icon_default_1_1)
        .into(this)
}

fun ImageView.setNetImage16_9(url:String?){
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.icon_default_1_1)
        .error(R.drawable.icon_default_1_1)
        .into(this)
}

fun ImageView.setNetImage4_3(url:String?){
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.icon_default_1_1)
        .error(R.drawable.icon_default_1_1)
        .into(this)
}

/**
 * Uses the default avatar drawable.
 */
fun ImageView.setAvatar(url:String?){
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.icon_default_avatar)
        .error(R.drawable.icon_default_avatar)
        .into(this)
}

/**
 * Uses the platform avatar drawable.
 */
fun ImageView.setPlatformAvatar(url:String?){
    Glide.with(this)
        .load(url)
        .placeholder(R.drawable.icon_default_avatar_platform)
        .error(R.drawable.icon_default_avatar_platform)
        .into(this)
}
