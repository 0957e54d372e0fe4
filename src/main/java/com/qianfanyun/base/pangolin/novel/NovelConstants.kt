package com.qianfanyun.base.pangolin.novel

/**
 * Icon types, card types and card styles that callers pass to the novel plug-in.
 */
enum class NovelConstants {
    ICON_TYPE_SMALL,
    ICON_TYPE_LARGE,
    CARD_TYPE_SINGLE,
    CARD_TYPE_LIST,
    CARD_STYLE_LIGHT,
    CARD_STYLE_DARK
}
