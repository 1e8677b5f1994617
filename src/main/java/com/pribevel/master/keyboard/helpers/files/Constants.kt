/*
 * Shared constants: a database name, collection names, intent extra keys with their integer mode
 * codes, theme type tags, and the preference keys that ThemeHelper reads and writes through
 * spGetString and spPutString.
 */
package com.pribevel.master.keyboard.helpers.files

const val DATABASE_NAME: String = "tmac-master-keyboard"
const val MODE_NOTHING: Int = -1
const val MODE_FAVORITES: Int = 0
const val MODE_MY_KEYBOARDS: Int = 1


const val FIREBASE_COLLECTION_CATEGORY: String = "categories"
const val FIREBASE_COLLECTION_TAGS: String = "tags"
const val FIREBASE_COLLECTION_THEMES: String = "themes"
const val FIREBASE_COLLECTION_DB_VERSION: String = "db_version"

const val THEME_LIST_INTENT_CATEGORY: String = "THEME_LIST_INTENT_CATEGORY"
const val THEME_LIST_INTENT_CATEGORY_NAME: String = "THEME_LIST_INTENT_CATEGORY_NAME"

const val THEME_TYPE_FREE: String = "free"
const val THEME_TYPE_INAPP: String = "inApp"
const val THEME_TYPE_REWARD: String = "rewardVideo"

const val DARK_MODE: String = "DARK_MODE"

/**
 * Bundled theme names. ThemeHelper treats any name in this list as built in and parses its last
 * character as a resource suffix, so each entry must end in one digit, e.g. "white_4" gives 4.
 */
val defaultThemes = listOf<String>("white_1","white_2","white_3","white_4","white_5","white_6")

const val SP_KEYBOARD_FONT_COLOR_KEY = "SP_KEYBOARD_FONT_COLOR_KEY"
const val SP_KEYBOARD_POPUP_TOP_COLOR_KEY = "SP_KEYBOARD_POPUP_TOP_COLOR_KEY"
const val SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY = "SP_KEYBOARD_POPUP_BOTTOM_COLOR_KEY"
const val SP_FIRST_TIME_OPEN = "SP_FIRST_TIME_OPEN"
const val SP_FIRESTORE_DATA_VERSION = "SP_FIRESTORE_DATA_VERSION"

const val INTENT_KEYBOARD_TO_APP = "KB_INTENT_MODE"
const val INTENT_THEME_LIST_MODE = "INTENT_THEME_LIST"
const val IntentKeyboardToAppModeNothing = 0
const val IntentKeyboardToAppModeSettings = 1
const val IntentKeyboardToAppModeThemes = 2
