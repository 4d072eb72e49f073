/*
 * Exposes a string account value and a boolean coverDesksByRooms flag for implementers.
 */
package com.ixrodex.spaces

interface ISpaces {
  val spacesAccount: String
  val coverDesksByRooms: Boolean
}
