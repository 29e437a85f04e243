/*
 * Callback contract by which an implementer receives an image URL to download.
 */
package com.alritro.tianshengameh5shellJZ.interfec

interface ImgCallback {

    fun toDownLoadImage(url: String)
}
