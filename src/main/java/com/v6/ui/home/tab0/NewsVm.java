/*
 * Drives the actions on one news item: like, save, add to playlist, rate and comment. Each action
 * changes the item held in data, calls the API and calls notifyChange so the bindings redraw.
 * setItem must run first, because every action reads data.get(). Four static PublishSubjects send
 * the changed item to subscribers of any instance. Being PublishSubjects, they reach only those
 * subscribed when the event fires. isLoading reports progress of the rating request only.
 */
package com.v6.ui.home.tab0;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import cococ.widget.utils.CAppTime;

import com.ixrodex.palo.R;
import com.melvetix.common.DialogKt;
import com.melvetix.common.base.BasicActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsItem;
import com.v6.data.source.NewsApi;
import com.v6.ui.podcast.data.PodcastApi;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class NewsVm extends BaseViewModel {

    /**
     * Static, so all NewsVm instances share these subjects for the life of the process. The
     * getters expose them through hide() as read-only streams.
     */
    private static PublishSubject<NewsItem> mCommentEvent = PublishSubject.create();
    private static PublishSubject<NewsItem> mLikesEvent = PublishSubject.create();
    private static PublishSubject<NewsItem> mSavedEvent = PublishSubject.create();
    private static PublishSubject<NewsItem> mRateEvent = PublishSubject.create();

    private final Context context;
    NewsApi newsApi;
    PodcastApi podcastApi = new PodcastApi();

    public ObservableField<NewsItem> data = new ObservableField<>();

    public final ObservableField<String> msg = new ObservableField<>("");

    /**
     * Emits only around the rate request in onRateEvent.
     */
    private PublishSubject<Boolean> isLoading = PublishSubject.create();

    public NewsVm(Context context) {
        this.context = context;
        newsApi = MeetingInjection.Companion.get().getNewsApi();
    }

    public static Observable<NewsItem> getLikesEvent() {
        return mLikesEvent.hide();
    }

    public static Observable<NewsItem> getCommentEvent() {
        return mCommentEvent.hide();
    }

    public static Observable<NewsItem> getSavedEvent() {
        return mSavedEvent.hide();
    }

    public static Observable<NewsItem> getRateEvent() {
        return mRateEvent.hide();
    }

    @Override public void subscribe() {}

    public Observable<Boolean> isLoading() {
        return isLoading.hide();
    }

    public void setItem(NewsItem item) {
        data.set(item);
        // ObservableField.set does not notify when the same instance is set again, so notifyChange
        // forces a rebind in that case.
        data.notifyChange();
    }

    public void applyLike(View v) {
        // The toggle and the count change happen before the server answers: an unliked item with 4
        // likes becomes liked with 5. A false reply only shows a toast and leaves the local change
        // as it is.
        data.get().isLike = !data.get().isLike;
        if (data.get().isLike) {
            Metric.init().clickAction("c_news_like", data.get().title).commit();
            data.get().likes += 1;
        } else {
            Metric.init().clickAction("c_news_unlike", data.get().title).commit();
            data.get().likes -= 1;
        }
        // The event fires before the request, carrying the locally changed item.
        mLikesEvent.onNext(data.get());
        addDisposable(newsApi.like(data.get().id, data.get().isLike)
            .subscribe(b -> {
                if (!b) Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
            }, Throwable::printStackTrace));
        data.notifyChange();
    }

    public void onSaveEvent(View v) {
        // As with likes, the flag flips and the event fires before the request. A false reply only
        // shows a toast.
        data.get().isSaved = !data.get().isSaved;
        mSavedEvent.onNext(data.get());
        if (data.get().isSaved)
            Metric.init().clickAction("c_news_save", data.get().title).commit();
        else
            Metric.init().clickAction("c_news_unsave", data.get().title).commit();
        addDisposable(newsApi.saveNews(data.get().id, data.get().isSaved)
            .subscribe(b -> {
                if (!b) Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
            }, Throwable::printStackTrace));
        data.notifyChange();
    }

    public void onAddPlaylist(View v) {
        NewsItem item = data.get();
        // The playlist flag flips locally before the request. The confirmation dialog appears only
        // when the server says "succeeded" and the item was added; a removal shows nothing.
        item.isPlayList = !item.isPlayList;
        data.notifyChange();
        addDisposable(podcastApi.addToPlaylist(item.isPlayList, item.id).subscribe(object -> {
            // The item is notified too, as well as data, so bindings that observe the item itself
            // update.
            item.notifyChange();
            if ("succeeded".equals(object.get("result").getAsString())) {
                // 显示一个弹框 playlist added
                if (item.isPlayList) {
                    // The context is cast to BasicActivity to read strings and to show the dialog.
                    BasicActivity activity = ((BasicActivity)context);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(activity.getString(R.string.pod_playlist_added));
                    builder.setMessage(activity.getString(R.string.pod_playlist_added_content));
                    builder.setCancelable(false);
                    DialogKt.onOK(builder, () -> null);
                    DialogKt.safeShow(builder, activity);
                }
            }
        }, Throwable::printStackTrace));
    }

    public void onRateEvent(float userLastRate) {
        // The user's rating is stored before the request, whatever the outcome. The "rate" value
        // returned by the server replaces rate only on success.
        data.get().userLastRate = userLastRate;
        // isLoading gets true on subscribe and false on termination, so anything observing it can
        // show a spinner.
        addDisposable(newsApi.rateNews(data.get().id, userLastRate)
                .doOnSubscribe(disposable -> isLoading.onNext(true))
                .doOnTerminate(() -> isLoading.onNext(false))
                .subscribe(object -> {
                    if (object.get("result").getAsString().equals("succeeded")) {
                        data.get().rate = object.get("rate").getAsFloat();
                        mRateEvent.onNext(data.get());
                        data.notifyChange(); // refresh rate ui
                    } else Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
        }, Throwable::printStackTrace));
    }

    public void applyComment(TextView et, boolean goBack) {
        // The text is trimmed. An empty comment is still sent.
        String comment = et.getText().toString().trim();
        Metric.init().clickAction("c_news_comment_post", data.get().title).commit();
        addDisposable(newsApi.comment(data.get().id, comment)
            .doOnSubscribe(disposable -> {
                if (context instanceof BasicActivity) ((BasicActivity)context).showLoading(false);
            })
            .doOnTerminate(() -> {
                if (context instanceof BasicActivity) ((BasicActivity)context).closeLoading();
            })
            .subscribe(b -> {
                // On success the comment is built locally from the current user and the current
                // time in server format, and appended to the item without reloading.
                if (b) {
                    et.setText("");
                    NewsItem.Comments comments = new NewsItem.Comments();
                    comments.comment = comment;
                    comments.dateCreated = CAppTime.getCurrentTime(CAppTime.SERVER_FORMAT);
                    User currentUser = IxroDex.getApplication().getCurrentUser();
                    comments.email = currentUser.getUseremail();
                    comments.image = currentUser.getImage();
                    comments.firstName = currentUser.getFirstName();
                    comments.lastName = currentUser.getLastName();
                    data.get().comments.add(comments);
                    mCommentEvent.onNext(data.get());
                    data.notifyChange();
                    // Leaves the screen only after a successful post, only when goBack is true,
                    // and only when the context is a BasicActivity.
                    if (context instanceof BasicActivity && goBack) {
                        ((BasicActivity)context).onBackPressedSupport();
                    }
                } else {
                    Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
                }
            }, e -> {
                // A failure shows the same no-network toast as a false reply.
                e.printStackTrace();
                Toast.makeText(context, R.string.err_no_network, Toast.LENGTH_SHORT).show();
            }));
    }

}
