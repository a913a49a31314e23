/*
 * Declares no fields or methods; only the implicit constructor exists.
 */
package net.allanex.android.games.se3.util;

public final class GameUtils {
}
