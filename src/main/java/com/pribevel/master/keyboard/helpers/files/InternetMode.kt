/*
 * Three connectivity states: Wi-Fi, mobile data, or none.
 */
package com.pribevel.master.keyboard.helpers.files

enum class InternetMode{
    WIFI,
    MOBILE_DATA,
    NO_INTERNET
}
