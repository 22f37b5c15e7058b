/*
 * Bundles integer shape and text colour values with a dots-visibility flag.
 */
package com.talderen.smartptt.poc.screen.common.ptt.data

data class PttBtnAppearanceViewData(
    val shapeRes: Int,
    val textColorRes: Int,
    val isPttDotsVisible: Boolean,
)
