package com.alritro.tianshengameh5shellJZ.base

/** Posted on EventBus when the page asks for the device's OAID. */
class OAid(val data: String)

/** Posted on EventBus when the page asks to stay above the soft keyboard. */
class softHeight(val data: String)
