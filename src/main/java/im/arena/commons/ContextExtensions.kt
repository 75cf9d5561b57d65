/*
 * Reports whether the calling process, or this app itself, holds a given permission.
 */
package im.arena.commons

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasPermission(permission: String): Boolean =
	checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
