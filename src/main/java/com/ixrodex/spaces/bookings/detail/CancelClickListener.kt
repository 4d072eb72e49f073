/*
 * Handles the cancel or decline action on a booking's detail screen. A click shows a confirmation
 * dialog. Confirming records a metrics event, looks up the selected account name and deletes the
 * event for that account, with a loading indicator shown during the request. The detail fragment
 * is popped only when the delete reports success; an error shows a toast instead.
 */
package com.ixrodex.spaces.bookings.detail

import android.view.View
import android.widget.Toast
import com.ixrodex.CxMetrics
import com.ixrodex.R
import com.ixrodex.spaces.source.SpacesApi
import com.ixrodex.spaces.source.entites.EventEntity
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * isOrganizer only changes the wording, cancel versus decline, in the confirmation and in the
 * error toast; both cases send the same delete request.
 */
internal class CancelClickListener(
    private val fragment: RoomDetailFragment,
    private val isOrganizer: Boolean,
    private val entity: EventEntity
) : View.OnClickListener {
    override fun onClick(view: View) {
        CXDialog(fragment.basicActivity)
            .message(if (isOrganizer) R.string.spaces_detail_cancel_confirm else R.string.spaces_detail_decline_confirm)
            .onCancel()
            .onOK {
                CxMetrics.tracking(112, entity.summary, "Cancel")
                // The account name must resolve before the delete can run, so flatMap chains
                // deleteEvent onto that lookup's result.
                SpacesApi.rooms.getSelectedAccountName().flatMap {
                    SpacesApi.rooms.deleteEvent(it, entity.eventId)
                }.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        fragment.showLoading(false)
                    }
                    .doFinally {
                        // doFinally hides the loading indicator after success, after an error, or
                        // when the subscription is disposed.
                        fragment.closeLoading()
                    }
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                fragment
                            )
                        )
                    )
                    .subscribe({ success ->
                        if (success) {
                            // Only a true result closes the screen; false leaves it open and shows
                            // no toast.
                            fragment.pop()
                        }
                    }) { exception ->
                        exception.printStackTrace()
                        Toast.makeText(
                            view.context,
                            if (isOrganizer) "Could not cancel the event" else "Could not decline the event",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                // The dialog closes as soon as the request starts, without waiting for it; the
                // request is tied to the fragment's lifecycle scope, not to the dialog.
                it.dismiss()
            }
            .show()
    }
}
