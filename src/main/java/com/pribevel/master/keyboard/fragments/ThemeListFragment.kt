package com.pribevel.master.keyboard.fragments

/**
 * Public key shared with other classes for passing the list mode.
 */
const val INTENT_THEME_LIST_MODE = "INTENT_THEME_LIST_MODE"
private const val THEME_LIST_INTENT_CATEGORY = "THEME_LIST_INTENT_CATEGORY"
private const val THEME_LIST_INTENT_CATEGORY_NAME = "THEME_LIST_INTENT_CATEGORY_NAME"
