// Stand-in for the OneSignal client's log levels: the one that BaseApp sets.
package com.onesignal.debug

enum class LogLevel { VERBOSE }
