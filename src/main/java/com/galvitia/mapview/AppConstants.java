/*
 * Declares an empty final class with no members that nothing can extend.
 */
package com.galvitia.mapview;

public final class AppConstants {
}
