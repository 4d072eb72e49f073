/*
 * Reads the NDEF records of a scanned NFC tag, looks the tag up on the server and opens the app
 * screen that fits the meeting it belongs to. onResolvedIntent runs one RxJava chain: getTag, then
 * getEContent, then it builds a PushEntity describing the e-content, then it fetches the Meeting.
 * The work runs on the io scheduler, results arrive on the main thread, and AutoDispose ties the
 * chain to the lifecycle. On success, clear raises MecActivity before one of the to* methods
 * starts the target screen, and the activity then finishes; on an error it only finishes.
 * getIntent and the two link helpers turn the PushEntity's rowMessage JSON back into a launch
 * intent.
 */
package com.ixrodex.networks.nfc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.isCampus
import com.ixrodex.main.source.meetings.entities.isCommunity
import com.ixrodex.main.source.meetings.entities.isMeeting
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.networks.nfc.source.NfcApi
import com.ixrodex.networks.nfc.source.entities.EContentEntity
import com.ixrodex.networks.nfc.source.entities.TagEntity
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.pack.CampusActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.string
import com.melvetix.nfc.NfcBasicActivity
import com.melvetix.nfc.NfcEntity
import com.melvetix.nfc.record.SmartPosterRecordParsed
import com.melvetix.nfc.record.UriRecordParsed
import com.uber.autodispose.AutoDispose
import com.v6.ui.mec.MecActivity
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class NfcSampleActivity : NfcBasicActivity() {

    /**
     * Created only on first use, which happens only when a scan gets as far as the meeting fetch.
     */
    private val mMeetingsApi by lazy { MeetingsApi() }

    private fun getTag(id: String): Single<TagEntity> = NfcApi.getTag(id)

    private fun getEContent(id: String): Single<EContentEntity> = NfcApi.getEContent(id)

    // Takes the tag id from the first "ixrodex-paloalto" URI record, resolves its e-content and meeting,
    // then opens the screen that matches the meeting kind.
    override fun onResolvedIntent(entity: NfcEntity) {
        if (entity == null) return
        val messages = entity.parseNdefMessages2Strings()
        setLoadingDesc("")
        // The parsed record text is shown in the NFC bar now, and doFinally restores the same text
        // once the request ends.
        setNfcBarContent(messages.toString())
        val records = entity.parseNdefMessages()
        if (records == null) return
        // Only the first URI record (a smart poster's included) with scheme "ixrodex-paloalto" is
        // used, and its first path segment is the tag id. If either is missing, nothing is
        // requested and the activity stays open.
        records.flatten().flatMap { (it as? SmartPosterRecordParsed)?.mUriRecord ?: listOf(it) }.filterIsInstance<UriRecordParsed>().map { it.uri }.firstOrNull { it.scheme == "ixrodex-paloalto" }?.pathSegments?.firstOrNull()?.run {
            // An empty first path segment starts no request and leaves the screen open.
            if (this.isNotEmpty()) {
                setLoadingDesc(this@NfcSampleActivity.string(R.string.inf_loading))
                // The tag goes on only when result is "succeeded" and its id is non-empty. Its
                // meetingId travels beside the e-content as the pair's second value.
                getTag(this).flatMap {
                    val id = it.meetingId
                    if (it.result == "succeeded" && !it.id.isNullOrEmpty()) {
                        getEContent(it.id ?: "").map { content ->
                            content to id
                        }
                    } else {
                        // Any error in the chain reaches the subscribe error handler, which prints
                        // it and finishes.
                        Single.error(Throwable())
                    }
                }.flatMap {
                    val id = it.second
                    val content = it.first.data
                    if (content != null) {
                        if (id.isNullOrEmpty()) return@flatMap Single.error<Pair<Meeting, PushEntity>>(RuntimeException("The meeting id can not be empty on the link!"))
                        val entity = PushEntity()
                        entity.mid = id
                        // The current time in milliseconds makes the push id unique per scan. The
                        // same value is put into rowMessage.
                        entity.pid = System.currentTimeMillis().toString()
                        // Description, title and link are URI-encoded; other values are inserted as
                        // they are. A null field shows up as the text "null".
                        entity.link = "p_econtent?isRestrictAccess=${content.isRestrictAccess}&restrictAccessEmail=${content.restrictAccessEmail}&description=${Uri.encode(content.description)}&title=${Uri.encode(content.title)}&fileType=${content.fileType}&isShare=${content.isShare}&source=${content.source}&link=${Uri.encode(content.link)}&type=${content.type}&id=${content.id}"
                        // The meeting home reads the tag as a push message whose link is "page:value".
                        entity.rowMessage = JSONObject().put("type", 1).put("mid", id).put("pid", entity.pid)
                            .put("title", content.title).put("link", "p_econtent:${content.id}").toString()
                        // The fetched Meeting is paired with the PushEntity so the subscriber gets
                        // both.
                        mMeetingsApi.meeting(id).map { it to entity }
                    } else {
                        Single.error(RuntimeException("data is empty!"))
                    }
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    showNfcBarLoading()
                }.doFinally {
                    // Runs after success, error or disposal alike, so the bar never stays in the
                    // loading state.
                    setNfcBarContent(messages.toString())
                    setLoadingDesc("")
                }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle))).subscribe({
                    val meeting = it.first
                    val entity = it.second
                    clear()
                    // The meeting is stored globally (and as the last choice) before the target screen starts.
                    MecActivity.choose(meeting)
                    // The checks run in a fixed order, campus first, then community, then meeting,
                    // and the first match wins. Any other kind falls through to toMec.
                    if (meeting.isCampus()) {
                        toCampus(meeting, entity)
                    } else if (meeting.isCommunity()) {
                        toCommunity(meeting, entity)
                    } else if (meeting.isMeeting()) {
                        toMeeting(meeting, entity)
                    } else {
                        toMec(meeting, entity)
                    }
                    // Finishing after the target starts takes this NFC screen out of the back
                    // stack.
                    finish()
                }, {
                    it.printStackTrace()
                    finish()
                })
            }
        }
    }

    /**
     * SINGLE_TOP with CLEAR_TOP brings an existing MecActivity to the front and removes the
     * activities above it. If none exists, a new one starts. No extras are passed.
     */
    fun clear() {
        Intent().run {
            setClassName(this@NfcSampleActivity, "com.v6.ui.mec.MecActivity")
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }

    /**
     * Uses the same flags as clear but adds the PushEntity under the key "PushEntity".
     */
    private fun toMec(meeting: Meeting, entity: PushEntity) {
        Intent().run {
            setClassName(this@NfcSampleActivity, "com.v6.ui.mec.MecActivity")
            flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("PushEntity", entity)
            startActivity(this)
        }
    }

    private fun toMeeting(meeting: Meeting, entity: PushEntity) {
        try {
            val intent = Intent()
            intent.setClassName(
                this,
                "com.cyrozo.ixrodex.ui.main.MainActivity"
            )
            // The launch intent is rebuilt from rowMessage (type 1, link "p_econtent:<id>"). A
            // JSON or launch exception is printed and swallowed, so nothing starts.
            startActivity(getIntent(this, JSONObject(entity.rowMessage)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * HomeActivity gets the PushEntity under "PushEntity". Exceptions are printed and not
     * rethrown.
     */
    private fun toCommunity(meeting: Meeting, entity: PushEntity) {
        try {
            val intent = Intent()
            intent.setClassName(
                this,
                "com.v6.ui.home.HomeActivity"
            )
            intent.putExtra("PushEntity", entity)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toCampus(meeting: Meeting, entity: PushEntity) {
        val intent = Intent(this, CampusActivity::class.java)
        // CampusActivity reads the entity under the key "PUSH_ENTITY", not the "PushEntity" key
        // used by the other screens.
        intent.putExtra("PUSH_ENTITY", entity)
        startActivity(intent)
    }

    /**
     * The opt* readers turn missing keys into "" for strings and 0 for type. The type is then
     * turned into text, so 1 becomes "1".
     */
    fun getIntent(mContext: Context, jsonObject: JSONObject): Intent {
        val intent = Intent()
        try {
            val title = jsonObject.optString("title")
            val message = jsonObject.optString("message")
            val link = jsonObject.optString("link")
            val type = "" + jsonObject.optInt("type")
            val mid = jsonObject.optString("mid")
            val pid = jsonObject.optString("pid")
            val completed = jsonObject.optString("completed")

            // Types "1" to "3" add intent_type "from_push". No other type gets that extra.
            when (type) {
                "1" -> {
                    if (TextUtils.isEmpty(link)) {
                        intent.setClassName(
                            this,
                            "com.cyrozo.ixrodex.ui.main.MainActivity"
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    } else {
                        intent.setClassName(
                            this,
                            "com.cyrozo.ixrodex.ui.main.MainActivity"
                        )
                    }
                    intent.putExtra("intent_type", "from_push")
                }
                "2" -> {
                    intent.setClassName(
                        this,
                        "com.cyrozo.ixrodex.ui.main.MainActivity"
                    )
                    intent.putExtra("intent_type", "from_push")
                }
                "3" -> {
                    intent.setClassName(
                        this,
                        "com.cyrozo.ixrodex.ui.main.MainActivity"
                    )
                    intent.putExtra("intent_type", "from_push")
                }
            }

            // Whatever the when set, these lines set the class again and replace the flags with
            // NEW_TASK alone. Every type therefore ends as the same MainActivity launch.
            intent.setClassName(
                this,
                "com.cyrozo.ixrodex.ui.main.MainActivity"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // For link "p_econtent:42" the extras become link "42" and pagePath "p_econtent".
            intent.putExtra("link", buildUrlFromLink(link))
            intent.putExtra("pagePath", buildPagePathFromLink(link))
            intent.putExtra("type", type)
            intent.putExtra("message", message)
            intent.putExtra("title", title)
            intent.putExtra("mid", mid)
            intent.putExtra("pid", pid)
            intent.putExtra("completed", completed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }

    /**
     * Returns the text before the first colon. With no colon, or a colon at index 0, the whole
     * link comes back: ":x" gives ":x". Null gives "".
     */
    fun buildPagePathFromLink(link: String?): String {
        if (link == null) {
            return ""
        }

        var start: String = link
        val pos: Int = link.indexOf(':')
        if (pos > 0) {
            start = link.substring(0, pos)
        }

        return start
    }


    /**
     * Returns the text after the first colon, so "a:b:c" gives "b:c". With no colon, or a colon
     * only at index 0, the whole link is returned unchanged. Null gives "".
     */
    fun buildUrlFromLink(link: String?): String {
        if (link == null) return ""
        var url: String = link
        val pos: Int = link.indexOf(':')
        if (pos > 0) {
            url = link.substring(pos + 1)
        }
        return url
    }

}
