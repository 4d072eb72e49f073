package com.v6.ui.notification.admin

import androidx.databinding.ObservableField
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixrodex.basic.BasicApi
import com.v6.data.response.NotificationTemplate
import com.v6.data.response.SendNotificationInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The send-notification form: recipients (groups), template, subject, message and link target, sent to the meeting. */
class SendNotificationVM {
    @JvmField val mTemplateSelected = ObservableField<NotificationTemplate.DataBean?>()
    @JvmField val mAdditional1Description = ObservableField("")
    @JvmField val mAdditional1Text = ObservableField("")
    @JvmField val mMessage = ObservableField("")
    @JvmField val mAdditional2InputText = ObservableField("")
    @JvmField val mAdditional2Description = ObservableField("")
    @JvmField val mSelectedLinkType = ObservableField<SendNotificationInfo.LinkTypeBean?>()
    @JvmField val mSubject = ObservableField("")
    @JvmField val mSelectedLinkType2 = ObservableField<SendNotificationInfo.LinkTypeBean?>()
    @JvmField val additional2InputHint = ObservableField("")
    @JvmField val mSelectedParticipant = ObservableField<SendNotificationInfo.ParticipantTypeBean?>()
    @JvmField val isShowTemplate = ObservableField(false)

    var info = SendNotificationInfo()
    var templates = arrayListOf<NotificationTemplate.DataBean>()

    /** Loads the meeting's groups, link targets and templates. */
    fun load(): Single<SendNotificationInfo> = Single.zip(SendNotificationApi.info(), SendNotificationApi.templates(),
        io.reactivex.functions.BiFunction<SendNotificationInfo, NotificationTemplate, SendNotificationInfo> { info, templates ->
            this.info = info
            this.templates = templates.data
            isShowTemplate.set(templates.data.isNotEmpty())
            info
        }).observeOn(AndroidSchedulers.mainThread())

    fun selectTemplate(template: NotificationTemplate.DataBean) {
        mTemplateSelected.set(template)
        mSubject.set(template.subject)
        mMessage.set(template.message)
    }

    fun selectLinkType(linkType: SendNotificationInfo.LinkTypeBean) {
        mSelectedLinkType.set(linkType)
        mSelectedLinkType2.set(null)
        mAdditional2Description.set("")
        mAdditional2InputText.set("")
        additional2InputHint.set(if (linkType.destinationType == "input") linkType.hint else "")
    }

    fun selectOption(option: SendNotificationInfo.LinkTypeBean) {
        mSelectedLinkType2.set(option)
        mAdditional2Description.set(option.name)
    }

    /** After a group row changes: the recipients read "All Groups" when every group is chosen, else the chosen names. */
    fun onParticipantsChanged() {
        val chosen = info.participantTypes.filter { it.selected }
        mSelectedParticipant.set(when {
            chosen.isEmpty() -> null
            chosen[0].name == ALL_GROUPS -> chosen[0]
            else -> SendNotificationInfo.ParticipantTypeBean().apply { name = chosen.joinToString(", ") { it.name } }
        })
    }

    /** What the form still lacks, or null when it can be sent. */
    fun missing(): String? = when {
        mSelectedParticipant.get() == null -> "Please choose the recipients"
        mSubject.get().isNullOrBlank() || mMessage.get().isNullOrBlank() -> "Please enter a subject and a message"
        else -> null
    }

    fun send(): Single<JsonObject> {
        val all = info.participantTypes.firstOrNull { it.name == ALL_GROUPS }?.selected == true
        val request = JsonObject().apply {
            add("groups", JsonArray().apply {
                info.participantTypes.filter { it.selected && (all == (it.name == ALL_GROUPS)) }.forEach { add(it.name) }
            })
            addProperty("subject", mSubject.get())
            addProperty("message", mMessage.get())
            addProperty("linkType", mSelectedLinkType.get()?.linkType ?: "")
            addProperty("linkTo", if (mSelectedLinkType.get()?.destinationType == "input") mAdditional2InputText.get() else mSelectedLinkType2.get()?.id ?: "")
        }
        return SendNotificationApi.send(request)
    }

    companion object {
        const val ALL_GROUPS = "All Groups"
    }
}

object SendNotificationApi : BasicApi<SendNotificationApi.Service>(Service::class.java) {

    interface Service {
        @GET("/m/sendNotificationInfo/")
        fun info(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<SendNotificationInfo>

        @GET("/m/notificationTemplates/")
        fun templates(@Query("token") token: String, @Query("meetingId") meetingId: String): Single<NotificationTemplate>

        @POST("/m/sendNotification/")
        fun send(@Query("token") token: String, @Query("meetingId") meetingId: String, @Body request: JsonObject): Single<JsonObject>
    }

    fun info(): Single<SendNotificationInfo> = api.info(user().token, meeting().id).subscribeOn(Schedulers.io())

    fun templates(): Single<NotificationTemplate> = api.templates(user().token, meeting().id).subscribeOn(Schedulers.io())

    fun send(request: JsonObject): Single<JsonObject> = api.send(user().token, meeting().id, request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
