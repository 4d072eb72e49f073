/*
 * Backs a news list screen through data-binding fields. A refresh loads the first page, the pinned
 * (sticky) items and a filter menu, and load-more appends later pages. pageIndex is shared by
 * onRefreshNewsList and onLoadMoreList: a refresh sets it to 1, and each non-empty later page
 * moves it on, so load-more always asks for the next page. subscribe, refresh and
 * onFiltersClickListener only raise newDataLoading and send no request themselves. Every Rx
 * subscription is handed to addDisposable.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixrodex.AppConfig;
import com.ixrodex.basic.BasicConfiguration;
import com.melvetix.common.base.BasicActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.response.NewsItem;
import com.v6.data.source.HomeDataSource;
import com.v6.data.source.NewsApi;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.OldIxroDex;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewListVM extends BaseViewModel {

    public final ObservableBoolean newDataLoading = new ObservableBoolean();
    public final ObservableField<List<NewsItem>> newsList = new ObservableField<>();
    public final ObservableField<NewsItem> stickyContents = new ObservableField<>(); // 悬浮置顶
    /**
     * Starts as GONE, so no footer shows before the first page arrives.
     */
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableField<Boolean> loadMoreEnabled = new ObservableField<>(true);
    public final ObservableField<Boolean> isIncludeMemberPosts = new ObservableField<>();
    public final ObservableField<List<NewTypeRes.Data>> menuItems = new ObservableField<>();
    /**
     * Filled with a pair of lists when setUpFilterMenu takes the FILTER_TYPE or multi-select
     * branch: types first, then filters or regions.
     */
    public final ObservableField<Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>>> multiItems = new ObservableField<>();
    public final ObservableField<List<NewsFiltersVo>> mFilters = new ObservableField<>(new ArrayList<>());
    /**
     * Holds the whole sticky list so each click can step to the next item, while stickyContents
     * shows only its head.
     */
    private List<NewsItem> allSticky;
    /**
     * Passed as the first argument of every getNews call, and replaced by onFiltersClickListener
     * when it gets a non-null value.
     */
    public String newsType = "";
    /**
     * Number of the next page for load-more to request; it is sent as a string.
     */
    private int pageIndex = 0;
    HomeDataSource source;
    NewsApi newsApi;
    Context mContext;

    public NewListVM(Context context) {
        this.source = MeetingInjection.Companion.get().getHomeDataSource();
        this.newsApi = MeetingInjection.Companion.get().getNewsApi();
        this.mContext = context;
        newDataLoading.set(false);
        // Read once, from the last selected meeting, when the view model is built; nothing here
        // reads it again.
        isIncludeMemberPosts.set(OldIxroDex.getApplication().getLastSelectedMeeting().getIncludeMemberPosts());
    }

    @Override
    public void subscribe() {
        newDataLoading.set(true);
    }

    public void refresh() {
        newDataLoading.set(true);
    }

    public void onRefreshNewsList() {
        // The first page is requested as "0". Subscribing raises the loading flag, and both
        // termination and error lower it again.
        addDisposable(source.getNews(newsType, "0", "", true)
            .doOnSubscribe(disposable -> newDataLoading.set(true))
            .doOnTerminate(() -> newDataLoading.set(false))
            .doOnError(e -> newDataLoading.set(false))
            .doOnNext(list -> Log.d("home_news_test", "news size: " + list.size()))
            .doOnNext(list -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
            .subscribe(list -> {
                newsList.set(list);
                // Resetting and then incrementing leaves pageIndex at 1 after any refresh, so the
                // next load-more asks for page "1".
                pageIndex = 0;
                pageIndex++;
                // A page shorter than 10 items counts as the last one: 7 items end the list and
                // disable load-more, while 10 or more keep it enabled.
                if (list.isEmpty() || list.size() < 10) {
                    loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    loadMoreEnabled.set(false);
                } else loadMoreEnabled.set(true);
            }, Throwable::printStackTrace));
        // get sticky contents
        addDisposable(newsApi.getStickyContents("public,  max-stale=10")
                .filter(list -> list != null)
                .subscribe(allSticky-> {
                    // An empty list clears the banner but leaves allSticky holding whatever it
                    // held before.
                    if (allSticky.size() > 0) {
                        this.allSticky = allSticky;
                        stickyContents.set(allSticky.get(0));
                    } else stickyContents.set(null);
                }, Throwable::printStackTrace)
        );

        // The filter menu is fetched again on each refresh.
        addDisposable(setUpFilterMenu());
    }

    /**
     * Opens the first sticky item, reports that it was viewed, then moves to the next one. With
     * three stickies, one click leaves two and shows the second. When only one is left, the banner
     * is cleared and that item stays in allSticky.
     */
    public void onStickyContentsClick() {
        NewsItem item = allSticky.get(0);
        if (item != null) {
            addDisposable(newsApi.viewStickyContent(item.id).subscribe(b -> {}, Throwable::printStackTrace));
            // mContext is cast to Activity to open the detail screen.
            NewsDetailActivity.Companion.toContentDetail((Activity) mContext, item, null, false);
        }
        if (allSticky.size() > 1) {
            allSticky.remove(0);
            stickyContents.set(allSticky.get(0));
        } else {
            stickyContents.set(null);
        }
    }

    public void onLoadMoreList() {
        // Requests page pageIndex, for example "1" after a refresh. The footer shows LOADING while
        // the request runs and ERROR if it fails.
        addDisposable(source.getNews(newsType, pageIndex + "", "", true)
            .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
            .doOnError(e -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
            .doOnNext(list -> loadMoreStatus.set(LoadMoreFooterView.Status.GONE))
            .doOnNext(list -> Log.d("home_news_test", "news size: " + list.size()))
            .subscribe(list -> {
                if (!list.isEmpty()) {
                    // The page is appended to the existing list in place, and set is not called
                    // with a new list. notifyChange is what tells the bindings about the new
                    // items.
                    newsList.get().addAll(list);
                    newsList.notifyChange();
                    // Only a non-empty page moves the counter on, so after an empty page the same
                    // number would be requested again.
                    pageIndex++;
                }
                if (list.isEmpty() || list.size() < 10) {
                    loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    loadMoreEnabled.set(false);
                } else loadMoreEnabled.set(true);
            }, Throwable::printStackTrace));
    }

    /**
     * A null type keeps the current one. This only raises the loading flag and starts no request
     * here.
     */
    public void onFiltersClickListener(String newsType) {
        if (newsType != null) {
            this.newsType = newsType;
        }
        newDataLoading.set(true);
    }

    /**
     * Chooses one of four menu sources from the app configuration. The two filter modes are
     * checked before the multi-select flag. Each branch casts mContext to BasicActivity to show
     * and close a loading indicator.
     */
    private Disposable setUpFilterMenu() {
        if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.NEWS_FILTERS) {
            return newsApi.getNewsFilters()
                .doOnSubscribe(disposable -> ((BasicActivity)mContext).showLoading(false))
                .doOnError(e -> ((BasicActivity)mContext).closeLoading())
                .doOnSuccess(list -> ((BasicActivity)mContext).closeLoading())
                .subscribe(mFilters::set, Throwable::printStackTrace);
        } else if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicConfiguration.HomeContentFilter.FILTER_TYPE) {
            // zip waits for both requests and pairs their results as types first, filters second.
            return Observable.zip(newsApi.getNewsTypes(), newsApi.getNewsFilter(), Pair::new)
                    .doOnSubscribe(disposable -> ((BasicActivity)mContext).showLoading(false))
                    .doOnTerminate(() -> ((BasicActivity)mContext).closeLoading())
                    .doOnError(e -> ((BasicActivity)mContext).closeLoading())
                    .subscribe(multiItems::set, Throwable::printStackTrace);
        } else if (AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {
            // Same as above, but the second list comes from the regions endpoint.
            return Observable.zip(newsApi.getNewsTypes(), newsApi.getNewsRegions(), Pair::new)
                    .doOnSubscribe(disposable -> ((BasicActivity)mContext).showLoading(false))
                    .doOnTerminate(() -> ((BasicActivity)mContext).closeLoading())
                    .doOnError(e -> ((BasicActivity)mContext).closeLoading())
                    .subscribe(multiItems::set, Throwable::printStackTrace);
        } else {
            // Fallback when no other mode applies: a single types list goes to menuItems.
            return newsApi.getNewsTypes()
                    .doOnSubscribe(disposable -> ((BasicActivity)mContext).showLoading(false))
                    .doOnTerminate(() -> ((BasicActivity)mContext).closeLoading())
                    .doOnError(e -> ((BasicActivity)mContext).closeLoading())
                    .doOnNext(list -> Log.d("home_test", "menu size: " + list.size()))
                    .subscribe(menuItems::set, Throwable::printStackTrace);
        }
    }

}
