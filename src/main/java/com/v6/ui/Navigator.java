/*
 * Routes a page-path string and a link to the screen it names. start handles in-app and intent
 * navigation, fed by parseIntent from the "pagePath" and "link" extras. startFromGCM handles push
 * notifications. It first stamps and saves the notification's meeting, resets MeetingInjection for
 * it and marks the notification read, then routes using entity.link2Url(). Unknown paths do
 * nothing, and any exception inside a route is printed and swallowed. The static subject lets
 * startFromGCM tell subscribers about chat pushes.
 */
package com.v6.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrodex.R;
import com.ixrodex.notifications.source.entities.PushEntity;
import com.push.NotificationHelper;
import com.tool.WebActivity;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.digitalScore.DigitalScoreActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.notification.poll.PollActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.DaoSession;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.greendao.NoticationDao;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;

public class Navigator {
    /**
     * Filled lazily by GO and reused after that. The constructor is public, so other instances can
     * still be created directly.
     */
    private static Navigator navigator;
    /**
     * A PublishSubject replays nothing, so only observers subscribed at the moment of a chat push
     * see its chat prefix.
     */
    private static PublishSubject<String> uiUpdateEvent = PublishSubject.create();

    public Navigator() {
    }

    public static Observable<String> getUiUpdateEvent() {
        // hide() stops subscribers from casting back to the subject and emitting. observeOn moves
        // delivery to the main thread so handlers can touch views.
        return uiUpdateEvent.hide().observeOn(AndroidSchedulers.mainThread());
    }

    public static Navigator GO() {
        if (navigator == null) {
            navigator = new Navigator();
        }

        return navigator;
    }

    /**
     * A null intent is ignored. Missing extras arrive as null, and start ignores a null pagePath.
     */
    public void parseIntent(Context context, Intent intent) {
        if (intent != null) {
            String pagePath = intent.getStringExtra("pagePath");
            String link = intent.getStringExtra("link");
            this.start(context, pagePath, link);
        }
    }

    /**
     * An empty pagePath does nothing. The six web-view aliases all open the link in the in-app web
     * view with an empty title. Any exception, such as a null link reaching split, is caught, and
     * navigation stops without any message.
     */
    public void start(Context context, String pagePath, String link) {
        if (!TextUtils.isEmpty(pagePath)) {
            try {
                switch (pagePath) {
                    case "p_notifications_polls":
                        PollActivity.toPollActivity(context, link);
                        break;
                    case "p_surveys":
                        // The config flag decides whether surveys open in an external browser or
                        // in the in-app web view titled with the Surveys string.
                        if (CXGlobalTools.INSTANCE.getConfig().surveyLinkExternal) {
                            IxroDex.openExternalUrl(context, link);
                        } else {
                            WebActivity.Companion.go(context, link, context.getString(R.string.Surveys));
                        }
                        break;
                    case "p_home":
                        HomeActivity.home(context);
                        break;
                    case "p_news_details":
                        NewsDetailActivity.Companion.startById(context, link, false);
                        break;
                    case "IFRAME_URL":
                    case "iFrameURL":
                    case "externalUrl":
                    case "external_url":
                    case "external url":
                    case "p_internal_link":
                        WebActivity.Companion.go(context, link, "");
                        break;
                    case "externalUrlInBrowser":
                    case "p_external_link":
                        IxroDex.openExternalUrl(context, link);
                        break;
                    case "p_attendees_detail":
                        AttendeeProfileActivity.toAttendee(context, link, true, true);
                        break;
                    case "p_notifications_surveys":
                        HomeActivity.toHomeWithPath(context, pagePath);
                        break;
                    case "p_digital_transformation": {
                        User user = OldIxroDex.getApplication().getCurrentUser();
                        // An empty region sends the user to the score questionnaire. A filled
                        // region opens the results for the user's id.
                        if (TextUtils.isEmpty(user.getRegion())) {
                            DigitalScoreActivity.toDigitalScoreActivity(context);
                        } else {
                            DigitalResultActivity.toDigitalResultActivity(context, user.getUserId());
                        }
                        break;
                    }
                    case "p_activity_stream_detail": {
                        // The link may carry a prefix before the comment id, separated by ':'
                        String[] commentUrl = link.split(":");
                        // "abc:123" splits into two parts and gives "123". "123" gives one part,
                        // and "a:b:c" gives three, so both fall back to the whole link.
                        String idComment = commentUrl.length == 2 ? commentUrl[1] : link;
                        MainActivity.getmActivityRef().goToComment(-1, idComment);
                        break;
                    }
                    // p_social_mapping is listed only to share the default case, which does
                    // nothing.
                    case "p_social_mapping":
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The meeting is stamped and saved, MeetingInjection is reset and the read mark is written
     * before the switch, so all of this happens before any screen opens. If the meeting lookup
     * returns null, setChoiceDate throws, and the catch ends the call with no navigation and no
     * read mark.
     */
    public void startFromGCM(Context context, String pagePath, String chatPrefix, PushEntity entity) {
        if (!TextUtils.isEmpty(pagePath)) {
            try {
                String mid = entity.getMid();
                Meeting meeting = IxroDex.get(context).getMeetingById(entity.getMid());
                meeting.setChoiceDate(new Date());
                OldIxroDex.getApplication().DBSession().getMeetingDao().insertOrReplace(meeting);
                MeetingInjection.Companion.reset(mid);
                // Survey pushes are recorded under the tag "p_surveys", and every other push under
                // "notify".
                String tag = "p_surveys".equals(pagePath) ? "p_surveys" : "notify";
                markNotificationAsRead(entity.getPid(), mid, tag);
                switch (pagePath) {
                    case "p_notifications_polls":
                        PollActivity.toPollActivity(context, entity.link2Url());
                        break;
                    case "p_surveys":
                        // Unlike start, this path always opens surveys in the in-app web view and
                        // does not check surveyLinkExternal.
                        WebActivity.Companion.go(context, entity.link2Url(), context.getString(R.string.Surveys));
                        break;
                    case "p_home":
                        HomeActivity.home(context);
                        break;
                    case "p_news_details":
                        NewsDetailActivity.Companion.startById(context, entity.link2Url(), false);
                        break;
                    case "p_message": {
                        // The sender's name follows "from" in the notification title
                        String senderName = entity.getTitle().split("from")[1];
                        // The chat id is chatPrefix + mid. The same id clears that chat's pending
                        // notifications, and then chatPrefix is emitted to uiUpdateEvent
                        // observers.
                        ChatActivity.toChat(context, chatPrefix + mid, entity.link2Url(), senderName);
                        NotificationHelper.clearChatMsgById(chatPrefix + mid, mid);
                        uiUpdateEvent.onNext(chatPrefix);
                        break;
                    }
                    case "IFRAME_URL":
                    case "iFrameURL":
                    case "externalUrl":
                    case "external_url":
                    case "external url":
                    case "p_internal_link":
                        WebActivity.Companion.go(context, entity.link2Url(), "");
                        break;
                    case "externalUrlInBrowser":
                    case "p_external_link":
                        IxroDex.openExternalUrl(context, entity.link2Url());
                        break;
                    case "p_attendees_detail":
                        AttendeeProfileActivity.toAttendee(context, entity.link2Url(), true, true);
                        break;
                    case "p_notifications_surveys":
                        HomeActivity.toHomeWithPath(context, pagePath);
                        break;
                    // Only the push path handles p_notifications. In start the same string falls
                    // to the default and does nothing.
                    case "p_notifications":
                        HomeActivity.toHomeWithPath(context, pagePath);
                        break;
                    case "p_digital_transformation": {
                        User user = OldIxroDex.getApplication().getCurrentUser();
                        if (TextUtils.isEmpty(user.getRegion())) {
                            DigitalScoreActivity.toDigitalScoreActivity(context);
                        } else {
                            DigitalResultActivity.toDigitalResultActivity(context, user.getUserId());
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Looks up the local row keyed by pid + mid + the user's email, joined with no separator. An
     * existing row has both read flags set and is updated. Otherwise a new row with id pid is set
     * up with tag and inserted already read. Each call opens a fresh DaoSession, and any failure
     * is printed and ignored.
     */
    public static void markNotificationAsRead(String pid, String mid, String tag) {
        try {
            User user = IxroDex.getApplication().getCurrentUser();
            DaoSession session = IxroDex.getApplication().getDaoMaster().newSession();
            Notication local = session.getNoticationDao().queryBuilder()
                    .where(NoticationDao.Properties.Uuid.eq(pid + mid + user.getUseremail()))
                    .build()
                    .unique();
            if (local != null) {
                local.setIsRead(true);
                local.setLocal_has_read(true);
                session.getNoticationDao().update(local);
            } else {
                local = new Notication();
                local.setId(pid);
                local.setupAsNew(user.getUseremail(), pid, mid, tag);
                local.setLocal_has_read(true);
                local.setIsRead(true);
                session.getNoticationDao().insert(local);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
