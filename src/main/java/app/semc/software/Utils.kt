/*
 * Holds the login page address that the app loads at start and on reload.
 */
package app.semc.software

object Utils {
    const val LOGIN_URL = "https://portal.example/login"
}
