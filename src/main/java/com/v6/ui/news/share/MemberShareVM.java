package com.v6.ui.news.share;

import android.app.Activity;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.google.gson.Gson;
import com.ixrodex.attendees.source.entities.AttendeesVo;
import com.ixrodex.attendees.source.remote.AttendeeApi;
import com.ixrodex.palo.R;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * View model of the share-to-members screen: the meeting's members a page at a time (20 a page;
 * a shorter page is the last), the ones chosen, and the sending of the news item to them.
 */
public class MemberShareVM extends BaseViewModel {

    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();
    public final ObservableBoolean dataLoading = new ObservableBoolean();
    /** Ids of the chosen members. */
    final Set<String> chosen = new LinkedHashSet<>();
    private final Activity activity;
    private final String newsId;
    private final AttendeeApi attendeeApi = new AttendeeApi();
    private int pageIndex;

    public MemberShareVM(Activity activity, String newsId) {
        this.activity = activity;
        this.newsId = newsId;
    }

    public void onRefreshAttendeeList() {
        addDisposable(attendeeApi.getAttendees(0, "", "", "")
                .doOnSubscribe(disposable -> dataLoading.set(true))
                .doFinally(() -> dataLoading.set(false))
                .subscribe(page -> {
                    pageIndex = 1;
                    attendeesItem.set(items(page));
                }, Throwable::printStackTrace));
    }

    public void OnLoadMoreAttendeeList() {
        addDisposable(attendeeApi.getAttendees(pageIndex, "", "", "")
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .subscribe(page -> {
                    pageIndex++;
                    List<AttendeeItemVo> all = new ArrayList<>(attendeesItem.get());
                    all.addAll(items(page));
                    attendeesItem.set(all);
                }, e -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR)));
    }

    public void newsShareNotification() {
        addDisposable(MeetingInjection.Companion.get().getNewsApi().shareNews(newsId, chosen).subscribe(shared -> {
            Toast.makeText(activity, shared ? R.string.v6_news_shared : R.string.v6_news_share_failed, Toast.LENGTH_SHORT).show();
            if (shared) activity.finish();
        }, e -> {
            e.printStackTrace();
            Toast.makeText(activity, R.string.v6_news_share_failed, Toast.LENGTH_SHORT).show();
        }));
    }

    /** The page's members as list rows; the footer tells whether more can follow. */
    private List<AttendeeItemVo> items(AttendeesVo page) {
        loadMoreStatus.set(page.getList().size() < 20 ? LoadMoreFooterView.Status.THE_END : LoadMoreFooterView.Status.GONE);
        Gson gson = new Gson();
        List<AttendeeItemVo> items = new ArrayList<>();
        for (Object attendee : page.getList()) items.add(gson.fromJson(gson.toJson(attendee), AttendeeItemVo.class));
        return items;
    }
}
