package valronor.ui.find

import android.content.Context
import com.cyrozo.ixrodex.greendao.User
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.locationsharing.Invite
import com.valrorio.meridian.locationsharing.LocationSharing

/** The location-sharing account calls of the find-friend feature. */
object MeridianHelper {

    /** Sets the SDK up for one indoor app; the building id plays no part in location sharing. */
    fun initMeridianSdk(appId: String?, buildId: String?) {
        MeridianDebug.info("init sdk app: $appId build: $buildId")
        LocationSharing.initWithAppKey(EditorKey(appId ?: ""))
    }

    fun createUser(user: User, callback: LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>) {
        LocationSharing.shared().createUser(sharingUser(user), callback)
    }

    fun updateUser(user: User, callback: LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>) {
        LocationSharing.shared().updateUser(sharingUser(user), callback)
    }

    /** The account's photo is the user's avatar. */
    fun updateUserAvatar(context: Context, user: User, callback: LocationSharing.Callback<com.valrorio.meridian.locationsharing.User>) {
        LocationSharing.shared().updateUser(sharingUser(user), callback)
    }

    fun createInvite(callback: LocationSharing.Callback<Invite>) {
        LocationSharing.shared().createInvite(callback)
    }

    private fun sharingUser(user: User) = com.valrorio.meridian.locationsharing.User().apply {
        key = user.meridianUserID
        firstName = user.firstName
        lastName = user.lastName
        photoURL = user.image
    }
}
