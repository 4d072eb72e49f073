/*
 * Links the app's User to a location-sharing account for the current meeting and keeps its remote
 * id and invite code in sync. createOrUpdateLocationShare is the entry point: with no stored id it
 * creates a remote user, stores the returned key, then creates a fresh invite; with an id it
 * updates the remote user and reuses the first existing invite, creating one only when none comes
 * back. Each path past user creation ends in updateUserInfoToLocal and updateUserInfoToService,
 * which put the same User object into CXGlobalTools.currentUser and send id and code to the
 * profile endpoint. All work runs in nested async callbacks, so results land after the entry call
 * returns.
 */
package valronor.ui.find

import android.text.TextUtils
import android.util.Log
import com.valrorio.meridian.locationsharing.Invite
import com.valrorio.meridian.locationsharing.LocationSharing
import com.valrorio.meridian.locationsharing.LocationSharingException
import com.crashlytics.android.Crashlytics
import com.v6.BaseViewModel
import com.v6.IxroDex
import com.v6.data.source.user.UserDataSource
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.greendao.User
import io.reactivex.functions.Consumer

object FindFriendVm  : BaseViewModel() {
    private const val TAG = "FindFriendFeature"
    fun createOrUpdateLocationShare(mUser: User) {
        val meeting = CXGlobalTools.getCurrentMeeting()
        // TextUtils.isEmpty treats null and "" alike, so the id blanked on update failure also
        // routes here.
        if (TextUtils.isEmpty(mUser.getMeridianUserID())) {
            MeridianDebug.info("not User meridianUserId, create a new one")
            Crashlytics.log(Log.INFO, TAG, "not User meridianUserId, create a new one")
            Crashlytics.log(Log.INFO, TAG, "meeting: " + meeting.name)
            Crashlytics.log(Log.INFO, TAG, "email: " + mUser.getUseremail())
            // Both branches initialize the SDK with the current meeting's ids before their first
            // remote call.
            MeridianHelper.initMeridianSdk(meeting.wayfindingId, meeting.buildId)
            MeridianHelper.createUser(mUser, object : LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> {
                override fun onSuccess(user: com.valrorio.meridian.locationsharing.User) {
                    Crashlytics.log(Log.INFO, TAG, "createUser success ")
                    // store the new user key as user id
                    mUser.setMeridianUserID(user.getKey())
                    // mUser already carries the new key here, so the saves inside createInvite
                    // include it; the avatar upload starts alongside and neither waits for the
                    // other.
                    createInvite(mUser)
                    MeridianHelper.updateUserAvatar(IxroDex.getContext(), mUser, object : LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> {
                        override fun onSuccess(user: com.valrorio.meridian.locationsharing.User) {
                            Log.e("TAG", "first update user photo user success : " + user.getPhotoURL())
                        }

                        override fun onError(e: LocationSharingException) {
                            Log.e("TAG", "first update user photo user error : " + e)
                            e.printStackTrace()
                        }
                    })
                }

                override fun onError(e: LocationSharingException) {
                    MeridianDebug.error("create user id error ", e)
                    Crashlytics.log(Log.INFO, TAG, "createUser fail ")
                    e.printStackTrace()
                }
            })
        } else {
            MeridianDebug.info("User meridianUserId exist, just update")
            MeridianHelper.initMeridianSdk(meeting.wayfindingId, meeting.buildId)
            MeridianHelper.updateUser(mUser, object : LocationSharing.Callback<com.valrorio.meridian.locationsharing.User> {
                override fun onSuccess(user: com.valrorio.meridian.locationsharing.User) {
                    Crashlytics.log(Log.INFO, TAG, "updateUser success ")
                    // A successful update keeps the user's existing invite rather than minting a
                    // new one.
                    retrieveInavatations(mUser)
                    MeridianDebug.info("update user success in default map")
                }

                override fun onError(e: LocationSharingException) {
                    Crashlytics.log(Log.INFO, TAG, "updateUser fail ")
                    MeridianDebug.error("update user error ", e)
                    // A rejected update is treated as a stale id: blanking it and calling again
                    // sends the user down the create branch, which never recurses, so there is at
                    // most one retry.
                    mUser.setMeridianUserID("")
                    createOrUpdateLocationShare(mUser);
                }
            })
        }
    }

    fun createInvite(mUser: User) {
        MeridianHelper.createInvite(object : LocationSharing.Callback<Invite> {
            override fun onSuccess(invite: Invite) {
                // On failure below, the user is still saved, carrying whatever invite code it
                // already had.
                mUser.setMeridianInviteCode(invite.getKey())
                // store meridian id and invite code locally and on the server
                updateUserInfoToLocal(mUser)
                updateUserInfoToService(mUser)
            }

            override fun onError(e: LocationSharingException) {
                MeridianDebug.error("create user id error ", e)
                // store meridian id locally and on the server even without a new invite code
                updateUserInfoToLocal(mUser)
                updateUserInfoToService(mUser)
            }
        })
    }

    fun retrieveInavatations(mUser: User) {
        LocationSharing.shared().getInvites(object : LocationSharing.Callback<List<Invite>> {
            override fun onSuccess(invites: List<Invite>?) {
                if (invites != null && !invites.isEmpty()) {
                    // Only the first invite's key is kept; any others are ignored.
                    val code = invites[0].getKey()
                    mUser.setMeridianInviteCode(code)
                    // store meridian id and invite code locally and on the server
                    updateUserInfoToLocal(mUser)
                    updateUserInfoToService(mUser)

                } else {
                    createInvite(mUser)
                }
            }

            override fun onError(e: LocationSharingException?) {
                // A failed lookup falls back to creating a new invite, the same as an empty
                // result.
                createInvite(mUser)
                if (e != null) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**  update user meridian id, invite code to live **/
    fun updateUserInfoToService(user: User) {
        // Sends the current id and invite code; a status c of 200 counts as success, any other
        // status or a thrown error is only logged, with no retry.
        addDisposable(UserDataSource().updateProfile(user.getMeridianUserID(),user.getMeridianInviteCode()).subscribe(Consumer {
            when(it.c){
                200-> {
                    MeridianDebug.info("update user meridian info success")
                }
                else->{
                    MeridianDebug.info("update user meridian info fail")

                }
            }

        }, Consumer<Throwable> {
            MeridianDebug.error("update user meridian info error ${it.message}")
        }))

    }

    fun updateUserInfoToLocal(user: User){
        MeridianDebug.info("MecVm >>> update info to local >>> id : ${user.getMeridianUserID()}")
        MeridianDebug.info("MecVm >>> update info to local >>> code : ${user.getMeridianInviteCode()}")
        // Stores this same object as the global current user, so later readers of
        // CXGlobalTools.currentUser see the new id and code.
        CXGlobalTools.currentUser = user
    }

}
