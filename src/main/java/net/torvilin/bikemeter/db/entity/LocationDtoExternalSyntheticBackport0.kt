/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package net.torvilin.bikemeter.db.entity

class LocationDtoExternalSyntheticBackport0
