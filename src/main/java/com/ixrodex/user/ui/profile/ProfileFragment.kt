/*
 * Declares a class with no body, supertype or members, so it has no behavior of its own.
 */
package com.ixrodex.user.ui.profile

class ProfileFragment
